// Stand-in for ExoPlayer's internal player: b delivers a message to its target.
package a7;

public final class x_2 {
    public void b(t0_2 message) throws l_2 {
        message.target.a(message.type, message.payload);
    }
}
