/*
 * Failure callback of the captcha phone login, built as a one-argument Kotlin function. invoke
 * shows the message after a fixed prefix in a toast and returns Unit, as the function type
 * requires.
 */
package app.callbacks;

import com.dirror.music.ui.activity.LoginByPhoneCaptchaActivity;

import app.ui.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows why a phone login failed.
 */
public final class CaptchaLoginErrorCallback extends Lambda implements Function1 {
    public final LoginByPhoneCaptchaActivity activity;

    public CaptchaLoginErrorCallback(LoginByPhoneCaptchaActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object message) {
        AppUtils.showToast("登录失败：" + message);
        return Unit.INSTANCE;
    }
}
