/*
 * Pairs a root layout with the shapeable image view inside it, both stored once in final fields by
 * the constructor.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageBinding {
  public final ConstraintLayout rootLayout;
  public final ShapeableImageView imageView;


  public ShapeImageBinding(ConstraintLayout rootLayout, ShapeableImageView imageView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

}
