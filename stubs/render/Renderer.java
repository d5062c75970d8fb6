// Stand-in for Compose's LayoutCoordinates under a renamed name; only its type is used.
package render;

public final class Renderer {
}
