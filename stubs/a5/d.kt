// Stands in for an R8 rethrow helper (f).
package a5

object d {
    @JvmStatic
    fun f(throwable: Any?) {
        throw throwable as Throwable
    }
}
