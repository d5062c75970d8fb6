// Stands in for Compose's packed Size: d the width, b the height; Size.Unspecified has neither.
package s0

object f_2 {
    @JvmStatic
    fun d(size: Long) = Float.fromBits((specified(size) shr 32).toInt())

    @JvmStatic
    fun b(size: Long) = Float.fromBits(specified(size).toInt())

    private fun specified(size: Long) = size.also { check(it != 0x7FC000007FC00000L) { "Size is unspecified" } }
}
