// Stand-in for ExoPlayer's Metadata (a list of entries) and its Entry interface (b_2).
package t7;

import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable and list-backed, unlike ExoPlayer's Metadata.
 */
public final class a_2 {
    public final List<? extends b_2> entries;

    public a_2(List<? extends b_2> entries) {
        this.entries = entries;
    }

    public interface b_2 extends Parcelable {
        // populateMediaMetadata
        void p(a7.h0_2.a_2 builder);

        // getWrappedMetadataFormat
        a7.a0_2 i();

        // getWrappedMetadataBytes
        byte[] q();
    }
}
