// Stands in for Compose's ScaleFactor: a is ScaleFactor.Unspecified, packed.
package f1

object x_2 {
    const val a = 0x7FC000007FC00000L
}
