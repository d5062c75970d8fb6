// Stands in for Material's RoundedCornerTreatment.
package aa

import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapePath

open class h_2 : androidx.compose.ui.platform.e0_2() {
    private val treatment = RoundedCornerTreatment()

    override fun getCornerPath(path: ShapePath, angle: Float, interpolation: Float, radius: Float) =
        treatment.getCornerPath(path, angle, interpolation, radius)
}
