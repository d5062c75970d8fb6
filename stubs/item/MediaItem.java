// Stand-in for Compose's TextLayoutResult under a renamed name; only its type is used.
package item;

public final class MediaItem {
}
