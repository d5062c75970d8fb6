// Stand-in for Compose's Offset under a renamed name: INITIAL is Offset.Zero packed (0).
package positions;

public final class PositionValue {
    public static final Companion Companion = new Companion();
    public static final long INITIAL = 0L;

    public static final class Companion {
    }
}
