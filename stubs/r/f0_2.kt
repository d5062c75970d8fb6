// Stands in for Compose's SpringSpec under its R8 name.
package r

typealias f0_2<T> = androidx.compose.animation.core.SpringSpec<T>
