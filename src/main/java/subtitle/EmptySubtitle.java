/*
 * Holds either no cues or one cue that applies from time 0 onward, with a single index, 0, whose
 * time is 0. The EMPTY instance has no cues.
 */
package subtitle;

import java.util.Collections;
import java.util.List;

import m8.d;

public final class EmptySubtitle implements d {
    public static final EmptySubtitle EMPTY = new EmptySubtitle();
    public final List<m8.a_2> cues;

    public EmptySubtitle() {
        this.cues = Collections.emptyList();
    }

    public EmptySubtitle(m8.a_2 cue) {
        this.cues = Collections.singletonList(cue);
    }

    @Override
    public final int d() {
        return 1;
    }

    @Override
    public final int a(long time) {
        // Negative times give index 0; a time of 0 or later gives -1.
        return time < 0 ? 0 : -1;
    }

    @Override
    public final long b(int i) {
        z8.a_2.b(i == 0);
        return 0;
    }

    @Override
    public final List<m8.a_2> c(long time) {
        return time >= 0 ? this.cues : Collections.emptyList();
    }
}
