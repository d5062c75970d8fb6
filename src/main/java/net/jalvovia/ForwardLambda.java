package net.jalvovia;

public final class ForwardLambda extends kb.i_2 implements jb.l_2 {
    public final jb.l_2<String, ya.j_2> callback;

    public ForwardLambda(jb.l_2<? super String, ya.j_2> callback) {
        super(1);
        this.callback = (jb.l_2<String, ya.j_2>) callback;
    }

    @Override
    public final Object invoke(Object p1) {
        String body = (String)p1;
        c2.d.K(body, "it");
        this.callback.invoke(body);
        return ya.j_2.a;
    }
}
