// Stand-in for ExoPlayer's VideoSize; only its type is used.
package a9;

public final class o_2 {
}
