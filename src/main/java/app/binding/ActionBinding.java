/*
 * Holds final references to a layout's two buttons and its message and title text views, each
 * assigned once in the constructor so callers reach the views directly without repeated lookups.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionBinding {
  public final Button positiveButton;
  public final Button negativeButton;
  public final TextView messageText;
  public final TextView titleText;

  public ActionBinding(ConstraintLayout rootLayout, Button positiveButton, Button negativeButton, TextView messageText, TextView titleText) {
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

}
