// Stand-in for ViewPager under a renamed name.
package app.pager;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class PageContainer extends ViewPager {
    public PageContainer(Context context) {
        super(context);
    }
}
