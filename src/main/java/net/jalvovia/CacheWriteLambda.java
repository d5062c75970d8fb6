package net.jalvovia;

import cache.HttpClient;

public final class CacheWriteLambda extends kb.i_2 implements jb.l_2 {
    public final HttpClient client;
    public final String url;
    public final int timeoutSeconds;
    public final jb.l_2<String, ya.j_2> callback;

    public CacheWriteLambda(HttpClient client, String url, jb.l_2 callback) {
        super(1);
        this.client = client;
        this.url = url;
        this.timeoutSeconds = 600;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        String body = (String)p1;
        c2.d.K(body, "it");
        this.client.writeCache(this.url, body, this.timeoutSeconds);
        this.callback.invoke(body);
        return ya.j_2.a;
    }
}
