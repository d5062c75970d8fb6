package app.pager;

import android.graphics.Rect;
import android.view.View;

import insets.ApplyInsetsListener;
import insets.ViewInsets;
import insets.WindowInsetsState;

public final class InsetsListener implements ApplyInsetsListener {

    public final PageContainer container;

    /**
     * One Rect reused on every dispatch; all four sides are overwritten before children are
     * visited.
     */
    public final Rect insets;

    public InsetsListener(PageContainer pageContainer) {
        super();
        this.container = pageContainer;
        this.insets = new Rect();
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState windowInsets) {

        // The container gets the insets first; if it consumes them, no child is dispatched to.
        final WindowInsetsState insets2 = ViewInsets.applyTo(view, windowInsets);
        if (insets2.isConsumed()) {
            return insets2;
        } else {
            // Seeded with the container's insets, so the per-side minimum can only shrink them,
            // and with no children they pass through unchanged.
            Rect rect = this.insets;
            rect.left = insets2.getLeft();
            rect.top = insets2.getTop();
            rect.right = insets2.getRight();
            rect.bottom = insets2.getBottom();
            int childCount = this.container.getChildCount();
            int i = 0;
            // keep the smallest inset any child reports on each side
            while (i < childCount) {
                // Every child receives the same insets2, not what an earlier child returned.
                WindowInsetsState childInsets = ViewInsets.dispatchTo(this.container.getChildAt(i), insets2);
                rect = this.insets;
                rect.left = Math.min(childInsets.getLeft(), rect.left);
                rect = this.insets;
                rect.top = Math.min(childInsets.getTop(), rect.top);
                rect = this.insets;
                rect.right = Math.min(childInsets.getRight(), rect.right);
                rect = this.insets;
                rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
                i++;
            }
            rect = this.insets;

            // Example: container top 24, children report top 0 and 24, so the result's top is 0.
            return insets2.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
        }
    }
}
