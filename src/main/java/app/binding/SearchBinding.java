/*
 * Holds a search screen's action button, content layout, query field and result list in final
 * fields assigned once by the constructor, giving direct access without lookups.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchBinding {
  public final Button actionButton;
  public final ConstraintLayout contentLayout;
  public final EditText queryField;
  public final RecyclerView resultList;


  public SearchBinding(ConstraintLayout rootLayout, Button actionButton, ConstraintLayout contentLayout, EditText queryField, RecyclerView resultList) {
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.queryField = queryField;
    this.resultList = resultList;
  }

}
