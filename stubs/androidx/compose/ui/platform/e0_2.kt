// Stands in for an R8-merged holder: Kotlin's thread { } (T0), Compose's Offset packing (p) and Material's
// MaterialCalendar attributes (t).
package androidx.compose.ui.platform

import com.google.android.material.R.attr as Material
import kotlin.concurrent.thread

class e0_2 {
    companion object {
        /** The MaterialCalendar attributes, in the order the merged code reads them by position. */
        @JvmField
        val t = intArrayOf(
            android.R.attr.windowFullscreen, Material.dayInvalidStyle, Material.daySelectedStyle, Material.dayStyle,
            Material.dayTodayStyle, Material.nestedScrollable, Material.rangeFillColor, Material.yearSelectedStyle,
            Material.yearStyle, Material.yearTodayStyle
        )

        @JvmStatic
        fun p(x: Float, y: Float) = (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun T0(block: () -> Unit) = thread(block = block)
    }
}
