// Stand-in for ExoPlayer's VideoRendererEventListener (a: onVideoSizeChanged) and its EventDispatcher (a_2, listener b).
package a9;

public interface n {
    void a(o_2 videoSize);

    final class a_2 {
        public final n b;

        public a_2(n listener) {
            this.b = listener;
        }
    }
}
