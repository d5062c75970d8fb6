/*
 * Holds a submit button, an input field and a status text view in final fields assigned once by
 * the constructor, so form code reaches these views without looking them up.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FormBinding {
  public final Button submitButton;
  public final EditText inputField;
  public final TextView statusText;


  public FormBinding(ConstraintLayout rootLayout, Button submitButton, EditText inputField, TextView statusText) {
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.statusText = statusText;
  }

}
