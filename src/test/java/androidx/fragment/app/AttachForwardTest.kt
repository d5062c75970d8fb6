package androidx.fragment.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttachForwardTest {
    @Test fun childAttachReachesParent() {
        val seen = ArrayList<Fragment>()
        val parent = object : m_2() {
            @Deprecated("") override fun onAttachFragment(childFragment: Fragment) { seen += childFragment }
        }
        val child = m_2()
        `y_2$h`(parent).e(child)
        assertEquals(listOf(child), seen)
    }
}
