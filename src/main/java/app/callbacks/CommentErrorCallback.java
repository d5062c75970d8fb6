/*
 * One-argument failure callback for sending a comment. The shared, stateless INSTANCE shows the
 * message after a fixed prefix in a toast and returns Unit.
 */
package app.callbacks;

import app.ui.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reports why a comment was not sent.
 */
public final class CommentErrorCallback extends Lambda implements Function1 {
    public static final CommentErrorCallback INSTANCE = new CommentErrorCallback();

    public CommentErrorCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object message) {
        AppUtils.showToast("评论失败：" + message);
        return Unit.INSTANCE;
    }
}
