/*
 * Adapts a String callback to a one-argument Lambda: invoke casts its argument to String, rejects
 * null, passes it on unchanged and returns Unit.
 */
package net.jalvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForwardLambda extends Lambda implements Function1 {
    public final Function1<String, Unit> callback;

    public ForwardLambda(Function1<? super String, Unit> callback) {
        super(1);
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public final Object invoke(Object p1) {
        String body = (String)p1;
        // Null input throws here, before the callback runs.
        Intrinsics.checkNotNullParameter(body, "it");
        this.callback.invoke(body);
        return Unit.INSTANCE;
    }
}
