/*
 * Zero-argument success callback for sending a comment. The shared INSTANCE holds no state and
 * only shows a fixed toast, so one object serves every call.
 */
package app.callbacks;

import app.ui.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reports a comment that the server stored.
 */
public final class CommentSentCallback extends Lambda implements Function0 {
    public static final CommentSentCallback INSTANCE = new CommentSentCallback();

    public CommentSentCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppUtils.showToast("评论成功");
        return Unit.INSTANCE;
    }
}
