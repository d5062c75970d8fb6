// Stand-in for ExoPlayer's DrmSessionEventListener (L: a DRM event for a window and media period) and its EventDispatcher (a_2).
package f7;

public interface h_2 {
    void L(int windowIndex, Object mediaPeriodId);

    final class a_2 {
        public final int a;
        public final Object b;

        /**
         * Keeps no listeners, unlike ExoPlayer's dispatcher.
         */
        public a_2(int windowIndex, Object mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }
    }
}
