/*
 * Pairs a root layout with its RecyclerView and an integer view type, all stored once in final
 * fields by the constructor.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
  public final int viewType;
  public final ConstraintLayout rootLayout;
  public final RecyclerView listView;


  public ListBinding(ConstraintLayout rootLayout, RecyclerView listView, int viewType) {
    this.viewType = viewType;
    this.rootLayout = rootLayout;
    this.listView = listView;
  }

}
