// Stands in for Material's CutCornerTreatment.
package aa

import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.ShapePath

open class d : androidx.compose.ui.platform.e0_2() {
    private val treatment = CutCornerTreatment()

    override fun getCornerPath(path: ShapePath, angle: Float, interpolation: Float, radius: Float) =
        treatment.getCornerPath(path, angle, interpolation, radius)
}
