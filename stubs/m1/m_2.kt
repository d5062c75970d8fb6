// Stands in for Compose's SpanStyle: a colour and b font size (packed), c weight, d_3 font style
// (1 italic), e synthesis, f family, j geometric transform (scale x), k locales, l background (packed),
// m decoration (mask: 1 underline, 2 line-through); b_2 holds the one-value style types.
package m1

import androidx.compose.ui.text.intl.LocaleList

class m_2(
    val a: Long, val b: Long, val c: androidx.compose.ui.text.font.FontWeight?, val d_3: b_2<Int>?, val e: b_2<Int>?, val f: Any?,
    val j: b_2<Float>?, val k: LocaleList?, val l: Long, val m: b_2<Int>?
) {
    class b_2<T>(val a: T)
}
