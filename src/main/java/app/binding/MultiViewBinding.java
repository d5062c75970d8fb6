/*
 * Holds the views of several layouts in one shape: a root layout plus four slots whose contents
 * depend on the view type. The general constructor takes the type explicitly. The other two fix it
 * at 2 or 3 and put differently typed views into the same slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dirror.music.widget.TitleBarLayout;

import uk.co.senab.photoview.PhotoView;

public final class MultiViewBinding {
  public final int viewType;
  public final ConstraintLayout rootLayout;
  public final View coverView;
  public final Object contentHolder;
  public final View listView;
  public final View titleBar;

  public MultiViewBinding(ConstraintLayout rootLayout, View coverView, Object contentHolder, View listView, TitleBarLayout titleBar, int viewType) {
    this.viewType = viewType;
    this.rootLayout = rootLayout;
    this.coverView = coverView;
    this.contentHolder = contentHolder;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  /**
   * Every branch returns rootLayout, so the result never depends on viewType.
   */
  public final ConstraintLayout getRoot() {
    switch (viewType) {
      case 0:
        return rootLayout;

      case 1:
        return rootLayout;

      case 2:
        return rootLayout;

      default:
        return rootLayout;
    }
  }

  public MultiViewBinding(ConstraintLayout rootLayout, ConstraintLayout bottomLayout, ConstraintLayout underView, ImageView middleView, PhotoView imageView) {
    this.viewType = 2;
    this.rootLayout = rootLayout;
    // Slots follow the field names only loosely here: the bottom layout becomes contentHolder and
    // the photo view becomes titleBar.
    this.contentHolder = bottomLayout;
    this.listView = underView;
    this.coverView = middleView;
    this.titleBar = imageView;
  }

  public MultiViewBinding(ConstraintLayout rootLayout, PlayerBarBinding marqueeTextView, RecyclerView topView, TitleBarLayout middleLayout, TextView middleView) {
    this.viewType = 3;
    this.rootLayout = rootLayout;
    // contentHolder stores a whole player bar binding here, so readers must cast it according to
    // the view type.
    this.contentHolder = marqueeTextView;
    this.listView = topView;
    this.titleBar = middleLayout;
    this.coverView = middleView;
  }

}
