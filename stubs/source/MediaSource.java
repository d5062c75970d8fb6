// Stand-in for Compose's Selectable under a renamed name; only its type is used.
package source;

public final class MediaSource {
}
