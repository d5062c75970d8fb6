/*
 * Inflates the real player bar layout and checks that PlayerBarBinding binds to it and returns the
 * inflated view as its root. It then removes one required child and expects binding to fail. The
 * failure must name the missing view.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.sayqz.tunefree.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerBarBindingTest {
    @Test
    fun bindsThePlayerBarAndNamesAMissingView() {
        val view = LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(R.layout.layout_player_bar, null)
        assertSame(view, PlayerBarBinding.bind(view).getRoot())
        (view as ViewGroup).removeView(view.findViewById(R.id.ivPlayQueue))
        val error = assertThrows(NullPointerException::class.java) { PlayerBarBinding.bind(view) }
        assertTrue(error.message!!.endsWith("id/ivPlayQueue"))
    }
}
