/*
 * Checks that ChildAttachForwarder passes a child's attach event on to its parent fragment's
 * deprecated onAttachFragment, so the parent sees the child exactly once.
 */
package androidx.fragment.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttachForwardTest {
    @Test fun childAttachReachesParent() {
        val seen = ArrayList<Fragment>()
        val parent = object : Fragment() {
            @Deprecated("") override fun onAttachFragment(childFragment: Fragment) { seen += childFragment }
        }
        val child = Fragment()
        // An empty FragmentManager subclass is enough here, because the assertion only checks the
        // child that reaches the parent.
        ChildAttachForwarder(parent).onAttachFragment(object : FragmentManager() {}, child)
        assertEquals(listOf(child), seen)
    }
}
