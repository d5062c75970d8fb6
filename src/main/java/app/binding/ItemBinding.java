/*
 * Holds an item layout, a value view and label and detail text views as final fields set once in
 * the constructor.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dirror.music.widget.ItemLayout;
import com.dirror.music.widget.ValueView;

public final class ItemBinding {
  public final ItemLayout itemLayout;
  public final TextView labelText;
  public final TextView detailText;
  public final ValueView valueView;

  /**
   * Arguments arrive with the value view before the two text views, unlike the order the fields
   * are declared in.
   */
  public ItemBinding(ConstraintLayout rootLayout, ItemLayout itemLayout, ValueView valueView, TextView labelText, TextView detailText) {
    this.itemLayout = itemLayout;
    this.valueView = valueView;
    this.labelText = labelText;
    this.detailText = detailText;
  }


}
