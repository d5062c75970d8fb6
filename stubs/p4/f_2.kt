// Stands in for Coil's ImageLoaderFactory: a makes the loader.
package p4

interface f_2 {
    fun a(): e_2
}
