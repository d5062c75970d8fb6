// Stands in for Compose's packed Constraints: h/f the min/max width, g/e the min/max height, b.b packs.
// The low 2 bits say how 31 bits are shared by width and height; the minima start at bit 2, the
// maxima plus one (0 when unbounded) 31 bits higher.
package w1

object a_2 {
    private val widthMask = intArrayOf(0xFFFF, 0x3FFFF, 0x7FFF, 0x1FFF)
    private val heightMask = intArrayOf(0x7FFF, 0x1FFF, 0xFFFF, 0x3FFFF)
    private val heightAt = intArrayOf(18, 20, 17, 15)

    @JvmField
    val b = this

    @JvmStatic
    fun h(c: Long) = (c shr 2).toInt() and widthMask[c.toInt() and 3]

    @JvmStatic
    fun f(c: Long) = max((c shr 33).toInt() and widthMask[c.toInt() and 3])

    @JvmStatic
    fun g(c: Long) = (c shr heightAt[c.toInt() and 3]).toInt() and heightMask[c.toInt() and 3]

    @JvmStatic
    fun e(c: Long) = max((c shr heightAt[c.toInt() and 3] + 31).toInt() and heightMask[c.toInt() and 3])

    private fun max(stored: Int) = if (stored == 0) Int.MAX_VALUE else stored - 1

    private fun stored(max: Int) = if (max == Int.MAX_VALUE) 0L else max + 1L

    private fun bits(size: Int) = when {
        size < 0x1FFF -> 13
        size < 0x7FFF -> 15
        size < 0xFFFF -> 16
        size < 0x3FFFF -> 18
        else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
    }

    fun b(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        val width = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
        val height = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
        val widthBits = bits(width)
        require(widthBits + bits(height) <= 31) { "Can't represent a width of $width and height of $height in Constraints" }
        val focus = when (widthBits) { 16 -> 0; 18 -> 1; 15 -> 2; else -> 3 }
        val at = heightAt[focus]
        return focus.toLong() or (minWidth.toLong() shl 2) or (stored(maxWidth) shl 33) or (minHeight.toLong() shl at) or (stored(maxHeight) shl at + 31)
    }
}
