/*
 * Lets a ViewPager apply window insets to every child instead of letting the first child consume
 * them. The container applies the insets itself, and then each child receives the same insets. The
 * smallest value reported on each side across the container and its children becomes the returned
 * system window insets.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public final class InsetsListener implements OnApplyWindowInsetsListener {

    public final ViewPager container;

    /**
     * A scratch rectangle reused on every call, so its values are only meaningful during one
     * dispatch.
     */
    public final Rect insets;

    public InsetsListener(ViewPager pageContainer) {
        super();
        this.container = pageContainer;
        this.insets = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {

        final WindowInsetsCompat containerInsets = ViewCompat.onApplyWindowInsets(view, windowInsets);
        // Once the insets are consumed there is nothing left to pass on, so the children are
        // skipped.
        if (containerInsets.isConsumed()) {
            return containerInsets;
        } else {
            Rect rect = this.insets;
            rect.left = containerInsets.getSystemWindowInsetLeft();
            rect.top = containerInsets.getSystemWindowInsetTop();
            rect.right = containerInsets.getSystemWindowInsetRight();
            rect.bottom = containerInsets.getSystemWindowInsetBottom();
            int childCount = this.container.getChildCount();
            int i = 0;
            // keep the smallest inset any child reports on each side
            while (i < childCount) {
                // Every child receives the same containerInsets, not what an earlier child returned.
                WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(this.container.getChildAt(i), containerInsets);
                // Example: a container top inset of 48 with children returning 48 and 0 leaves a
                // top of 0.
                rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
                rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
                rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
                rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
                i++;
            }

            // Returns a copy holding the reduced values; the original insets given to the children
            // stay unchanged.
            return containerInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
        }
    }
}
