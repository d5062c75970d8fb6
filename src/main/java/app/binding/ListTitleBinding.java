/*
 * Holds a RecyclerView and a title text view in final fields assigned once by the constructor,
 * giving callers direct access to both.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListTitleBinding {
  public final RecyclerView recyclerView;
  public final TextView titleText;

  public ListTitleBinding(ConstraintLayout root, RecyclerView recyclerView, TextView titleText) {
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

}
