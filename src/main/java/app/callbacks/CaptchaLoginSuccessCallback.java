/*
 * Success callback of the captcha phone login, a two-argument Kotlin function that the activity
 * builds with the phone and captcha. invoke expects the cookie as a String and the uid as a boxed
 * Long. It hands both to UserManager.finishLogin, which stores them, shows a toast and finishes
 * the activity with RESULT_OK.
 */
package app.callbacks;

import com.dirror.music.ui.activity.LoginByPhoneCaptchaActivity;

import app.account.UserManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the cookie and uid of a phone login, then ends the screen with its result.
 */
public final class CaptchaLoginSuccessCallback extends Lambda implements Function2 {
    public final LoginByPhoneCaptchaActivity activity;
    public final String phone;
    public final String captcha;

    public CaptchaLoginSuccessCallback(LoginByPhoneCaptchaActivity activity, String phone, String captcha) {
        super(2);
        this.activity = activity;
        this.phone = phone;
        this.captcha = captcha;
    }

    @Override
    public final Object invoke(Object cookie, Object uid) {
        UserManager.INSTANCE.finishLogin(activity, (String) cookie, (Long) uid);
        return Unit.INSTANCE;
    }
}
