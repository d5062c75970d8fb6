// Stand-in for Compose's TextDelegate under a renamed name; only its type is used.
package app.player;

public final class PlayerConfig {
}
