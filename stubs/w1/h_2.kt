// Stands in for Compose's packed IntSize: b is the height (the low 32 bits).
package w1

object h_2 {
    @JvmStatic
    fun b(size: Long) = size.toInt()
}
