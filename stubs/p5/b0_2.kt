// Stands in for Lottie's package-private ValueParser: g parses one value at a scale.
package p5

import com.airbnb.lottie.parser.moshi.JsonReader

interface b0_2<V> {
    @Throws(java.io.IOException::class)
    fun g(colors: JsonReader, colorsAlpha: Float): V
}
