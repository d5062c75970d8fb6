// Stands in for Coil's internal bitmap helpers: e tells if a config is HARDWARE.
package e5

import android.graphics.Bitmap
import android.os.Build

object a_2 {
    @JvmStatic
    fun e(config: Bitmap.Config) = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
