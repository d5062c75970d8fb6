/*
 * Success callback of the code login. invoke takes the cookie as a String and the uid as a boxed
 * Long and passes them to UserManager.finishLogin, which stores them, shows a toast and ends the
 * activity with RESULT_OK.
 */
package app.callbacks;

import com.dirror.music.ui.activity.LoginByCodeActivity;

import app.account.UserManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the cookie and uid of a code login, then ends the screen with its result.
 */
public final class CodeLoginSuccessCallback extends Lambda implements Function2 {
    public final LoginByCodeActivity activity;

    public CodeLoginSuccessCallback(LoginByCodeActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object cookie, Object uid) {
        UserManager.INSTANCE.finishLogin(activity, (String) cookie, (Long) uid);
        return Unit.INSTANCE;
    }
}
