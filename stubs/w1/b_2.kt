// Stands in for Compose's Density under its R8 name.
package w1

typealias b_2 = androidx.compose.ui.unit.Density
