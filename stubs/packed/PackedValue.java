// Stand-in for Compose's Color under a renamed name: EMPTY is Color.Unspecified packed (16).
package packed;

public final class PackedValue {
    public static final Companion Companion = new Companion();
    public static final long EMPTY = 16L;

    public static final class Companion {
    }
}
