// Stands in for ExoPlayer's TtmlStyle: its attributes by name; a chains another style in, taking each
// attribute this one has not set (null changes nothing).
package t8

class f_2 {
    val attributes = HashMap<String, Any?>()

    fun a(other: f_2?) = apply { other?.attributes?.forEach { (key, value) -> attributes.putIfAbsent(key, value) } }
}
