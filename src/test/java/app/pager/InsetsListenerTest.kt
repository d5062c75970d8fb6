/*
 * Checks that InsetsListener first gives the incoming window insets to the ViewPager itself and
 * then to each child. It merges the children's answers by taking the smallest value on each side.
 * The test records every inset the pager and its children receive. When the pager consumes the
 * insets, the children are skipped and the consumed result is returned.
 */
package app.pager

import android.view.View
import android.view.WindowInsets
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InsetsListenerTest {
    /**
     * Builds system window insets from left, top and bottom, with the right side always 0.
     */
    fun ins(l: Int, t: Int, b: Int) = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(l, t, 0, b)).build()

    @Test fun containerThenEachChild() {
        val ctx = RuntimeEnvironment.getApplication()
        val got = ArrayList<Insets>()
        var consume = false
        val pager = object : ViewPager(ctx) {
            override fun onApplyWindowInsets(i: WindowInsets): WindowInsets {
                got += WindowInsetsCompat.toWindowInsetsCompat(i).systemWindowInsets
                return if (consume) WindowInsets.CONSUMED else i
            }
        }
        // Each child answers with its own fixed insets, so the merged result can be checked
        // against both answers.
        for (out in listOf(ins(4, 24, 48), ins(8, 10, 60)))
            pager.addView(View(ctx).also { ViewCompat.setOnApplyWindowInsetsListener(it) { _, i -> got += i.systemWindowInsets; out } })
        val listener = InsetsListener(pager)
        val r = listener.onApplyWindowInsets(pager, ins(8, 24, 48))
        // The pager and both children must each see the original 8, 24, 48 unchanged, so children
        // are not fed each other's results.
        assertEquals(List(3) { Insets.of(8, 24, 0, 48) }, got)
        // The result takes the smallest value on each side: left min(4, 8) = 4, top min(24, 10) =
        // 10, bottom min(48, 60) = 48.
        assertEquals(Insets.of(4, 10, 0, 48), r.systemWindowInsets)
        consume = true
        // The pager now consumes the insets, so only it records anything, got grows by one to 4,
        // and CONSUMED is passed back.
        val c = listener.onApplyWindowInsets(pager, ins(8, 24, 48))
        assertSame(WindowInsets.CONSUMED, c.toWindowInsets())
        assertEquals(4, got.size)
    }
}
