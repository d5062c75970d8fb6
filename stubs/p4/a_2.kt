// Stands in for Coil 1's ComponentRegistry: b mappers and c fetchers as (component, data class) pairs, d decoders.
package p4

class a_2(val b: List<Pair<w4.b_2<*, *>, Class<*>>>, val c: List<Pair<u4.g_2, Class<*>>>, val d: List<s4.d>)
