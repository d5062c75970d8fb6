// Stand-in for ExoPlayer's MediaMetadata and its Builder (a_2); only the types are used.
package a7;

public final class h0_2 {
    public static final class a_2 {
    }
}
