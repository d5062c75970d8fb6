// Stands in for Compose's API 28 helper: a.a makes a span of a typeface.
package t1

import android.graphics.Typeface
import android.text.style.TypefaceSpan

class d {
    fun a(typeface: Typeface): Any = TypefaceSpan(typeface)

    companion object {
        @JvmField
        val a = d()
    }
}
