// Stands in for androidx.core's ViewCompat helpers: i_2.i reads a view's elevation.
package r2

import android.view.View
import androidx.core.view.ViewCompat

class x_2 {
    object i_2 {
        @JvmStatic
        fun i(view: View) = ViewCompat.getElevation(view)
    }
}
