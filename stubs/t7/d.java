// Stand-in for ExoPlayer's MetadataInputBuffer; only its type is used.
package t7;

public final class d {
}
