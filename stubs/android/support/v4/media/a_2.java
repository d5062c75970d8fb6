// Stand-in for an R8 outline: the length of String.valueOf(s) plus n (a StringBuilder capacity).
package android.support.v4.media;

public final class a_2 {
    public static int a(String s, int n) {
        return String.valueOf(s).length() + n;
    }
}
