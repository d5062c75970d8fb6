/*
 * Holds final references to a confirm button, a cancel button and a text input field, set once in
 * the constructor for direct use by the code that shows this layout.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogBinding {
  public final Button confirmButton;
  public final Button cancelButton;
  public final EditText inputField;


  public DialogBinding(ConstraintLayout rootLayout, Button confirmButton, Button cancelButton, EditText inputField) {
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.inputField = inputField;
  }

}
