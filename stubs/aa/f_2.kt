// Stands in for Material's MaterialShapeDrawable: a its state (a.b the elevation overlay, whose a
// tells if it is on; a.m the parents' elevation), v refreshes, m sets the elevation.
package aa

import com.google.android.material.shape.MaterialShapeDrawable

open class f_2 : MaterialShapeDrawable() {
    @JvmField
    val a = a_2()

    inner class a_2 {
        val b get() = if (isElevationOverlayInitialized) b_2() else null
        var m: Float
            get() = parentAbsoluteElevation
            set(value) { parentAbsoluteElevation = value }
    }

    inner class b_2 {
        val a get() = isElevationOverlayEnabled
    }

    fun v() = invalidateSelf()

    fun m(elevation: Float) {
        this.elevation = elevation
    }
}
