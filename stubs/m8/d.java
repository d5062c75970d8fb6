// Stand-in for ExoPlayer's Subtitle: d getEventTimeCount, a getNextEventTimeIndex, b getEventTime, c getCues.
package m8;

import java.util.List;

public interface d {
    int d();

    int a(long timeUs);

    long b(int index);

    List<a_2> c(long timeUs);
}
