// Stand-in for ExoPlayer's PlayerMessage: a message type and payload for a target (b_2).
package a7;

/**
 * Unlike ExoPlayer's PlayerMessage, set through setters and sent with send(), this fixes all three
 * fields in the constructor.
 */
public final class t0_2 {
    public final b_2 target;
    public final int type;
    public final Object payload;

    public t0_2(b_2 target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    // PlayerMessage.Target: handleMessage
    public interface b_2 {
        void a(int type, Object payload) throws l_2;
    }
}
