/*
 * Runs a 60-step resend countdown on the captcha screen: each run shows the remaining count on the
 * send button, decrements it, and reposts itself on the activity's handler after 1000 ms.
 */
package app.callbacks;

import com.dirror.music.ui.activity.LoginByPhoneCaptchaActivity;
import com.sayqz.tunefree.R;

/**
 * Counts down the resend delay of the verification code once per second.
 */
public final class CountdownTimer implements Runnable {
    public CountdownTimer(LoginByPhoneCaptchaActivity activity) {
        this.activity = activity;
        this.remaining = 60;
    }

    public final LoginByPhoneCaptchaActivity activity;
    public int remaining;

    @Override
    public final void run() {
        if (remaining > 0) {
            activity.getBinding().btnSendCode.setText(activity.getString(R.string.count_down, remaining));
            remaining--;
            activity.handler.postDelayed(this, 1000);
        } else {
            // At zero the button is re-enabled and relabelled "send code", and countDownTask is
            // cleared, which ends the chain.
            activity.getBinding().btnSendCode.setEnabled(true);
            activity.getBinding().btnSendCode.setText("发送验证码");
            activity.countDownTask = null;
        }
    }
}
