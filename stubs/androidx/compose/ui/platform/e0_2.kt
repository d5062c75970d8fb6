// Stands in for an R8-merged holder: Material's CornerTreatment, with Kotlin's coerceIn (Q), lastIndex
// (o0) and thread { } (T0), Compose's Offset packing (p) and Material's MaterialCalendar attributes (t).
package androidx.compose.ui.platform

import com.google.android.material.R.attr as Material
import com.google.android.material.shape.CornerTreatment
import kotlin.concurrent.thread

open class e0_2 : CornerTreatment() {
    companion object {
        /** The MaterialCalendar attributes, in the order the merged code reads them by position. */
        @JvmField
        val t = intArrayOf(
            android.R.attr.windowFullscreen, Material.dayInvalidStyle, Material.daySelectedStyle, Material.dayStyle,
            Material.dayTodayStyle, Material.nestedScrollable, Material.rangeFillColor, Material.yearSelectedStyle,
            Material.yearStyle, Material.yearTodayStyle
        )

        @JvmStatic
        fun Q(value: Int, min: Int, max: Int) = value.coerceIn(min, max)

        @JvmStatic
        fun p(x: Float, y: Float) = (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun o0(list: List<*>) = list.lastIndex

        @JvmStatic
        fun T0(block: () -> Unit) = thread(block = block)
    }
}
