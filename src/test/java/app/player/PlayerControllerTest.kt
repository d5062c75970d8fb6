/*
 * Checks the defaults of a newly built PlayerController: the start position it was given, zero
 * duration and no text or layout state. It also checks that its text layout callback defaults to
 * the shared IgnoreListener, which takes one argument, returns Unit for a real layout and rejects
 * null.
 */
package app.player

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerControllerTest {
    @Test fun defaults() {
        // Built with a null first argument and a start position of 42, so nothing is laid out yet.
        val c = PlayerController(null, 42L)
        assertEquals(42L, c.startPosition)
        assertEquals(0L, c.duration)
        assertNull(c.textDelegate ?: c.layoutResult ?: c.selectable ?: c.layoutCoordinates)
        assertSame(IgnoreListener.INSTANCE, c.onTextLayout)
        // A real TextLayoutResult is measured so the default callback can be invoked with a
        // genuine value.
        val layout = TextMeasurer(createFontFamilyResolver(RuntimeEnvironment.getApplication()), Density(1f), LayoutDirection.Ltr).measure("a")
        assertSame(Unit, c.onTextLayout.invoke(layout))
        assertEquals(1, IgnoreListener.INSTANCE.arity)
        // The listener's parameter is non-null, so a null argument raises a NullPointerException.
        assertThrows(NullPointerException::class.java) { IgnoreListener.INSTANCE.invoke(null) }
    }
}
