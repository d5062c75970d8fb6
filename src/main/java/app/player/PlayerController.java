package app.player;

import kotlin.jvm.functions.Function1;
import item.MediaItem;
import packed.PackedValue;
import positions.PositionValue;
import render.Renderer;
import kotlin.Unit;
import source.MediaSource;

public final class PlayerController {
  public PlayerConfig config;
  public final long startPosition;
  public MediaItem currentItem;
  public MediaSource mediaSource;
  public Renderer renderer;
  public Function1<? super MediaItem, Unit> onChange;
  public long duration;

  public PlayerController(PlayerConfig config, long startPosition) {
    this.config = config;
    this.startPosition = startPosition;
    // Defaults to the shared no-op listener, so onChange can be invoked before any caller assigns
    // one.
    this.onChange = IgnoreListener.INSTANCE;
    PositionValue.Companion positionCompanion = PositionValue.Companion;
    // Duration starts as PositionValue.INITIAL rather than zero.
    this.duration = PositionValue.INITIAL;
    PackedValue.Companion packedCompanion = PackedValue.Companion;
    long emptyValue = PackedValue.EMPTY;
  }
}
