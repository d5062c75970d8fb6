/*
 * Collects the main screen's views, from the drawer and blur layers through the tab bar and pager
 * to a nested player bar binding, into final fields. The constructor assigns these fields once
 * from its eleven arguments, taken in the same order as the fields.
 */
package app.binding;

import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import eightbitlab.com.blurview.BlurView;

public final class MainBinding {
  public final DrawerLayout drawerLayout;
  public final BlurView blurView;
  public final ComposeView composeView;
  /**
   * A second DrawerLayout reference, distinct from drawerLayout, supplied by its own constructor
   * argument.
   */
  public final DrawerLayout navDrawer;
  public final ImageView backgroundImage;
  public final ImageView avatarImage;
  public final ImageView closeIcon;
  /**
   * This is a nested binding rather than a view, so the player bar's children are reached through
   * its own fields.
   */
  public final PlayerBarBinding playerBar;
  public final TabLayout tabLayout;
  public final ConstraintLayout contentLayout;
  public final ViewPager2 pager;

  public MainBinding(DrawerLayout drawerLayout, BlurView blurView, ComposeView composeView, DrawerLayout navDrawer, ImageView backgroundImage, ImageView avatarImage, ImageView closeIcon, PlayerBarBinding playerBar, TabLayout tabLayout, ConstraintLayout contentLayout, ViewPager2 pager) {
    this.drawerLayout = drawerLayout;
    this.blurView = blurView;
    this.composeView = composeView;
    this.navDrawer = navDrawer;
    this.backgroundImage = backgroundImage;
    this.avatarImage = avatarImage;
    this.closeIcon = closeIcon;
    this.playerBar = playerBar;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.pager = pager;
  }

}
