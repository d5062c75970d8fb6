// Stand-in for ExoPlayer's Format; only its type is used.
package a7;

public final class a0_2 {
}
