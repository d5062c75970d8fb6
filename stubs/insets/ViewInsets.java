// Stand-in for ViewCompat's insets calls under a renamed name: applyTo is onApplyWindowInsets, dispatchTo dispatchApplyWindowInsets.
package insets;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewInsets {
    public static WindowInsetsState applyTo(View view, WindowInsetsState insets) {
        return new WindowInsetsState(ViewCompat.onApplyWindowInsets(view, insets.insets));
    }

    public static WindowInsetsState dispatchTo(View view, WindowInsetsState insets) {
        return new WindowInsetsState(ViewCompat.dispatchApplyWindowInsets(view, insets.insets));
    }
}
