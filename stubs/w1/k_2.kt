// Stands in for Compose's TextUnitType: a compares two packed types.
package w1

object k_2 {
    @JvmStatic
    fun a(type: Long, other: Long) = type == other
}
