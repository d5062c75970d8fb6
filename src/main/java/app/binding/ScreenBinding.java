/*
 * Holds a root layout, header and footer views, an untyped content holder, a title bar and a view
 * type, all assigned once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dirror.music.widget.TitleBarLayout;

public final class ScreenBinding {
  public final int viewType;
  public final ConstraintLayout rootLayout;
  public final View headerView;
  public final Object contentHolder;
  public final View footerView;
  public final TitleBarLayout titleBar;

  /**
   * Returns rootLayout whatever the view type, so callers get the same root for every value.
   */
  public final ConstraintLayout getRoot() {
    switch (viewType) {
      case 0:
        return rootLayout;

      case 1:
        return rootLayout;

      default:
        return rootLayout;
    }
  }

  public ScreenBinding(ConstraintLayout rootLayout, View headerView, Object contentHolder, View footerView, TitleBarLayout titleBar, int viewType) {
    this.viewType = viewType;
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.contentHolder = contentHolder;
    this.footerView = footerView;
    this.titleBar = titleBar;
  }

}
