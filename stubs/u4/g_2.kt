// Stands in for Coil 1's Fetcher, used raw: a handles.
package u4

interface g_2 {
    fun a(data: Any): Boolean
}
