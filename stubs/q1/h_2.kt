// Stands in for Compose's FontWeight: a the weight; n is Normal (400).
package q1

class h_2(val a: Int) {
    companion object {
        @JvmField
        val n = h_2(400)
    }
}
