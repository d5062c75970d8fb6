// Stand-in for ExoPlayer's Assertions (b: checkArgument) and Log (g: Log.e), which R8 merged.
package z8;

import android.util.Log;

public final class a_2 {
    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void g(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
