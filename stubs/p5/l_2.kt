// Stands in for Lottie's package-private JsonUtils: d reads a number, or the first number of an array.
package p5

import com.airbnb.lottie.parser.moshi.JsonReader

object l_2 {
    @JvmStatic
    fun d(reader: JsonReader): Float = when (val token = reader.peek()) {
        JsonReader.Token.NUMBER -> reader.nextDouble().toFloat()
        JsonReader.Token.BEGIN_ARRAY -> {
            reader.beginArray()
            val value = reader.nextDouble().toFloat()
            while (reader.hasNext()) reader.skipValue()
            reader.endArray()
            value
        }
        else -> throw IllegalArgumentException("Unknown value for token of type $token")
    }
}
