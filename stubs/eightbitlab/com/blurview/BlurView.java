package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the BlurView library (not on Maven Central): a plain FrameLayout that holds its
 * children, without the blur.
 */
public class BlurView extends FrameLayout {
    /**
     * The only constructor, unlike BlurView's three.
     */
    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
