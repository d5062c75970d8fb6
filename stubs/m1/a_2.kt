// Stands in for Compose's AnnotatedString: a the text, b its span styles, d_3 its annotations; a_3 is
// its Range (a the item, b the start, c the end).
package m1

class a_2(val a: String, val b: List<a_3<m_2>>, val d_3: List<a_3<*>>) {
    val length get() = a.length

    /**
     * Carries no tag, unlike Compose's Range.
     */
    class a_3<T>(val a: T, val b: Int, val c: Int)
}
