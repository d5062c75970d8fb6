// Stand-in for ExoPlayer's AudioRendererEventListener (N: an audio error) and its EventDispatcher (a_2, listener b).
package c7;

public interface k_2 {
    void N(Exception error);

    final class a_2 {
        public final k_2 b;

        /**
         * Takes no Handler, unlike ExoPlayer's dispatcher.
         */
        public a_2(k_2 listener) {
            this.b = listener;
        }
    }
}
