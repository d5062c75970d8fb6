/*
 * Wraps a String callback so each received body is first stored through HttpClient.writeCache
 * under the given url with a fixed timeout value of 600, then passed unchanged to the callback.
 * Because the cache write comes first, the callback runs only after writeCache returns, and a
 * throwing write skips it.
 */
package net.jalvovia;

import cache.HttpClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheWriteLambda extends Lambda implements Function1 {
    public final HttpClient client;
    public final String url;
    public final int timeoutSeconds;
    public final Function1<String, Unit> callback;

    public CacheWriteLambda(HttpClient client, String url, Function1 callback) {
        super(1);
        this.client = client;
        this.url = url;
        this.timeoutSeconds = 600;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        String body = (String)p1;
        Intrinsics.checkNotNullParameter(body, "it");
        this.client.writeCache(this.url, body, this.timeoutSeconds);
        this.callback.invoke(body);
        return Unit.INSTANCE;
    }
}
