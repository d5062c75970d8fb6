// Stand-in for ExoPlayer's Util: a is SDK_INT.
package z8;

public final class b0_2 {
    public static final int a = android.os.Build.VERSION.SDK_INT;
}
