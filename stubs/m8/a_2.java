// Stand-in for ExoPlayer's Cue; only its type is used.
package m8;

public final class a_2 {
}
