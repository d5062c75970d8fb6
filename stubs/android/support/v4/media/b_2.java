// Stand-in for an R8 outline: new StringBuilder(s).
package android.support.v4.media;

public final class b_2 {
    public static StringBuilder d(String s) {
        return new StringBuilder(s);
    }
}
