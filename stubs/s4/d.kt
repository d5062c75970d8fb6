// Stands in for Coil 1's Decoder: b handles a source.
package s4

interface d {
    fun b(source: okio.BufferedSource): Boolean
}
