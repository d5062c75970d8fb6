// Stands in for Coil 1's Mapper: a handles, b maps.
package w4

interface b_2<T, V> {
    fun a(data: T): Boolean
    fun b(data: T): V
}
