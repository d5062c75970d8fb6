// Stand-in for ExoPlayer's SimpleMetadataDecoder: j decodes one buffer into metadata, or null.
package androidx.fragment.app;

import java.nio.ByteBuffer;

public abstract class r_2 {
    public abstract t7.a_2 j(t7.d input, ByteBuffer buffer);
}
