/*
 * Failure callback of the code login, taking the error message. It undoes the loading state shown
 * while the request runs: the button returns, the loader is hidden and its animation cancelled,
 * and then the message is reported.
 */
package app.callbacks;

import android.view.View;

import com.dirror.music.ui.activity.LoginByCodeActivity;

import app.ui.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Brings the login button back, hides and stops the loading animation, and shows the error.
 */
public final class CodeLoginErrorCallback extends Lambda implements Function1 {
    public final LoginByCodeActivity activity;

    public CodeLoginErrorCallback(LoginByCodeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object message) {
        // Every step changes views, so invoke must run on the main thread.
        activity.getBinding().btnLogin.setVisibility(View.VISIBLE);
        activity.getBinding().loadingView.setVisibility(View.GONE);
        activity.getBinding().lottieView.cancelAnimation();
        AppUtils.showToast("登录失败：" + message);
        return Unit.INSTANCE;
    }
}
