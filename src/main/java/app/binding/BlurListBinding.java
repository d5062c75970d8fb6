/*
 * Gathers a blur view, a RecyclerView list and title and subtitle text views into final fields set
 * once in the constructor, giving callers direct access to this screen's views.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurView;

public final class BlurListBinding {
  public final BlurView blurView;
  public final RecyclerView listView;
  public final TextView titleText;
  public final TextView subtitleText;


  public BlurListBinding(ConstraintLayout root, BlurView blurView, PlayerBarBinding playerBar, RecyclerView listView, TextView titleText, TextView subtitleText) {
    this.blurView = blurView;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
