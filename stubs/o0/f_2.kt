// Stands in for Compose's PaddingValues under its R8 name.
package o0

typealias f_2 = androidx.compose.foundation.layout.PaddingValues
