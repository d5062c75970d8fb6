// Stands in for ConstraintLayout's ConstraintWidgetContainer: o/k its width/height, 0 when gone.
package app.ui.util

open class e_2 : d() {
    fun o() = if (c0 == 8) 0 else Q
    fun k() = if (c0 == 8) 0 else R
}
