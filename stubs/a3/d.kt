// Stands in for an R8-merged holder: Compose's Rect(offset, size) (l) and ui-text's span setters for
// colour (e0), font size (f0), locales (g0) and background (d0), on packed values.
package a3

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp

object d {
    @JvmStatic
    fun l(offset: Long, size: Long): Rect {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Rect(x, y, x + s0.f_2.d(size), y + s0.f_2.b(size))
    }

    @JvmStatic
    fun e0(s: SpannableString, color: Long, start: Int, end: Int) {
        argb(color)?.let { s.setSpan(ForegroundColorSpan(it), start, end, 33) }
    }

    @JvmStatic
    fun f0(s: SpannableString, fontSize: Long, density: Density, start: Int, end: Int) {
        val value = Float.fromBits(fontSize.toInt())
        when (fontSize and 0xFF00000000L) {
            1L shl 32 -> s.setSpan(AbsoluteSizeSpan(with(density) { value.sp.roundToPx() }), start, end, 33)
            2L shl 32 -> s.setSpan(RelativeSizeSpan(value), start, end, 33)
        }
    }

    @JvmStatic
    fun g0(s: SpannableString, localeList: LocaleList?, start: Int, end: Int) {
        localeList ?: return
        s.setSpan(LocaleSpan(android.os.LocaleList.forLanguageTags(localeList.joinToString(",") { it.toLanguageTag() })), start, end, 33)
    }

    @JvmStatic
    fun d0(s: SpannableString, background: Long, start: Int, end: Int) {
        argb(background)?.let { s.setSpan(BackgroundColorSpan(it), start, end, 33) }
    }

    private fun argb(color: Long) = Color(color.toULong()).takeIf { it.isSpecified }?.toArgb()
}
