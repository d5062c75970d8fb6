/*
 * Stores a text delegate, a start position and state for text layout: the latest layout result, a
 * selectable, layout coordinates, a layout callback and a duration. The constructor sets only the
 * delegate, start position, callback and duration; the other fields stay null until assigned.
 */
package app.player;

import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.jvm.functions.Function1;
import packed.PackedValue;
import positions.PositionValue;
import kotlin.Unit;

public final class PlayerController {
  public TextDelegate textDelegate;
  public final long startPosition;
  public TextLayoutResult layoutResult;
  public Selectable selectable;
  public LayoutCoordinates layoutCoordinates;
  public Function1<? super TextLayoutResult, Unit> onTextLayout;
  public long duration;

  public PlayerController(TextDelegate config, long startPosition) {
    this.textDelegate = config;
    this.startPosition = startPosition;
    // Defaults to the shared no-op listener, so onTextLayout can be invoked before any caller assigns
    // one.
    this.onTextLayout = IgnoreListener.INSTANCE;
    PositionValue.Companion positionCompanion = PositionValue.Companion;
    // duration starts from PositionValue.INITIAL rather than zero.
    this.duration = PositionValue.INITIAL;
    PackedValue.Companion packedCompanion = PackedValue.Companion;
    long emptyValue = PackedValue.EMPTY;
  }
}
