// Stands in for Compose's TypefaceAdapter: a makes the typeface of a family (a Typeface, else the
// default) at a weight and style (API 28); c.a gives the Typeface style of a weight and style.
package t1

import android.graphics.Typeface

class e_2(private val loader: androidx.compose.ui.text.font.Font.ResourceLoader) {
    /**
     * Ignores the loader and synthesis and caches nothing, unlike Compose's TypefaceAdapter.
     */
    fun a(family: Any?, weight: androidx.compose.ui.text.font.FontWeight, style: Int, synthesis: Int): Typeface =
        Typeface.create(family as? Typeface ?: Typeface.DEFAULT, weight.weight, style == 1)

    class a_2 {
        fun a(weight: androidx.compose.ui.text.font.FontWeight, style: Int) = (if (weight.weight >= 600) Typeface.BOLD else 0) or (if (style == 1) Typeface.ITALIC else 0)
    }

    companion object {
        @JvmField
        val c = a_2()
    }
}
