// Stands in for Compose's packed TextUnit: b is its type (bits 32 to 39).
package w1

object j_2 {
    @JvmStatic
    fun b(textUnit: Long) = textUnit and 0xFF00000000L
}
