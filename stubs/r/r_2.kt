// Stands in for Compose's Easing under its R8 name.
package r

typealias r_2 = androidx.compose.animation.core.Easing
