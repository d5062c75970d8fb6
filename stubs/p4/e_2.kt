// Stands in for Coil's ImageLoader: b enqueues a request; b_2.a.a(context) makes a loader.
package p4

import android.content.Context
import coil.ImageLoader

class e_2(@JvmField val loader: ImageLoader) {
    fun b(request: z4.h_2) = loader.enqueue(request.request)

    class b_2 {
        fun a(context: Context) = e_2(ImageLoader.Builder(context).build())

        companion object {
            @JvmField
            val a = b_2()
        }
    }
}
