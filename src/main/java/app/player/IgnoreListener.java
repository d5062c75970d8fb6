package app.player;

import functions.UnaryLambda;
import item.MediaItem;
import lambdas.LambdaBase;
import results.EmptyResult;
import util.Checks;

/**
 * Stateless listener that ignores the item and returns EmptyResult.INSTANCE; reuse INSTANCE
 * instead of constructing new ones.
 */
public final class IgnoreListener extends LambdaBase implements UnaryLambda {
  public static final IgnoreListener INSTANCE = new IgnoreListener();

  public IgnoreListener() {
    super(1);
  }

  @Override
  public Object invoke(Object mediaItem) {
    MediaItem target = (MediaItem)mediaItem;
    Checks.checkNotNullParameter(target, "it");
    return EmptyResult.INSTANCE;
  }
}
