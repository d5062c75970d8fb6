package app.player;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless listener that ignores the item and returns Unit.INSTANCE; reuse INSTANCE
 * instead of constructing new ones.
 */
public final class IgnoreListener extends Lambda implements Function1 {
  public static final IgnoreListener INSTANCE = new IgnoreListener();

  public IgnoreListener() {
    super(1);
  }

  @Override
  public Object invoke(Object layoutResult) {
    TextLayoutResult target = (TextLayoutResult)layoutResult;
    Intrinsics.checkNotNullParameter(target, "it");
    return Unit.INSTANCE;
  }
}
