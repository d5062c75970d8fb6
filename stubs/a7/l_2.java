// Stand-in for ExoPlayer's ExoPlaybackException.
package a7;

/**
 * Unlike ExoPlayer's ExoPlaybackException, which comes from factory methods and carries an error
 * type, this takes only a message.
 */
public final class l_2 extends Exception {
    public l_2(String message) {
        super(message);
    }
}
