// Stands in for Compose's TypefaceAdapter: a makes the typeface of a family (a Typeface, else the
// default) at a weight and style (API 28); c.a gives the Typeface style of a weight and style.
package t1

import android.graphics.Typeface

class e_2(private val loader: q1.c_2.a_2) {
    fun a(family: Any?, weight: q1.h_2, style: Int, synthesis: Int): Typeface =
        Typeface.create(family as? Typeface ?: Typeface.DEFAULT, weight.a, style == 1)

    class a_2 {
        fun a(weight: q1.h_2, style: Int) = (if (weight.a >= 600) Typeface.BOLD else 0) or (if (style == 1) Typeface.ITALIC else 0)
    }

    companion object {
        @JvmField
        val c = a_2()
    }
}
