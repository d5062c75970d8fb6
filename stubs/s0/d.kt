// Stands in for Compose's Rect under its R8 name.
package s0

typealias d = androidx.compose.ui.geometry.Rect
