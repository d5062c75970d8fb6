/*
 * Checks that CalendarStyle reads every calendar item style and the range fill paint from the
 * theme's calendar widget style. It also checks that a theme without that style is rejected by
 * name. The seven item styles must all come out as CalendarItemStyle objects.
 */
package app.binding

import android.graphics.Paint
import android.view.ContextThemeWrapper
import com.google.android.material.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalendarStyleTest {
    @Test fun readsTheThemesCalendarStyle() {
        val app = RuntimeEnvironment.getApplication()
        val ctx = ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light)
        val s = CalendarStyle(ctx)
        for (o in listOf(s.headerTextStyle, s.dayStyle, s.selectedDayStyle, s.todayStyle, s.rangeStyle, s.invalidStyle, s.yearStyle))
            assertEquals("CalendarItemStyle", o.javaClass.simpleName)
        // The colour is read straight from the calendar widget style, so the paint must carry the
        // default colour of that style's rangeFillColor list.
        val a = ctx.obtainStyledAttributes(R.style.Widget_MaterialComponents_MaterialCalendar, intArrayOf(R.attr.rangeFillColor))
        assertEquals(a.getColorStateList(0)!!.defaultColor, (s.rangePaint as Paint).color)
        // An AppCompat theme lacks the materialCalendarStyle attribute, so construction must fail
        // with an IllegalArgumentException whose message names it.
        val e = assertThrows(IllegalArgumentException::class.java) { CalendarStyle(ContextThemeWrapper(app, R.style.Theme_AppCompat_Light)) }
        assertTrue(e.message!!.contains("materialCalendarStyle"))
    }
}
