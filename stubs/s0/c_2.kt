// Stands in for Compose's Offset: c is Offset.Zero, packed.
package s0

object c_2 {
    const val c = 0L
}
