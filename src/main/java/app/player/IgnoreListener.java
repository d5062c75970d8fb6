package app.player;

import kotlin.jvm.functions.Function1;
import item.MediaItem;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless listener that ignores the item and returns EmptyResult.INSTANCE; reuse INSTANCE
 * instead of constructing new ones.
 */
public final class IgnoreListener extends Lambda implements Function1 {
  public static final IgnoreListener INSTANCE = new IgnoreListener();

  public IgnoreListener() {
    super(1);
  }

  @Override
  public Object invoke(Object mediaItem) {
    MediaItem target = (MediaItem)mediaItem;
    Intrinsics.checkNotNullParameter(target, "it");
    return Unit.INSTANCE;
  }
}
