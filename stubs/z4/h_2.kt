// Stands in for Coil's ImageRequest and its Builder a_2: c data, d size, b crossfade, a build.
package z4

import android.content.Context
import coil.request.ImageRequest
import coil.size.SizeResolver

class h_2(@JvmField val request: ImageRequest) {
    class a_2(context: Context) {
        @JvmField
        val builder = ImageRequest.Builder(context)

        @JvmField
        var c: Any? = null

        fun d(resolver: SizeResolver) = apply { builder.size(resolver) }
        fun b(durationMillis: Int) = apply { builder.crossfade(durationMillis) }
        fun a() = h_2(builder.data(c).build())
    }
}
