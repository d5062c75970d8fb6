/*
 * Keeps the item layout of a single-item layout in a final field set by the constructor.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dirror.music.widget.ItemLayout;

public final class SingleItemBinding {
  public final ItemLayout itemLayout;


  public SingleItemBinding(ConstraintLayout rootLayout, ItemLayout itemLayout) {
    this.itemLayout = itemLayout;
  }

}
