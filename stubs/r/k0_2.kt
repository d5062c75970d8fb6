// Stands in for Compose's TweenSpec under its R8 name.
package r

typealias k0_2<T> = androidx.compose.animation.core.TweenSpec<T>
