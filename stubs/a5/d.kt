// Stands in for Coil's ImageView helpers (e: a view as the request's target) and a rethrow helper (f).
package a5

import android.widget.ImageView

object d {
    @JvmStatic
    fun e(view: ImageView, builder: z4.h_2.a_2) {
        builder.builder.target(view)
    }

    @JvmStatic
    fun f(throwable: Any?) {
        throw throwable as Throwable
    }
}
