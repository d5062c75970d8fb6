/*
 * Fixes the values an EmptySubtitle built from one m8.a_2 must give at and around index and time
 * zero, including the thrown IllegalArgumentException and the empty EMPTY list.
 */
package subtitle

import org.junit.Assert.*
import org.junit.Test

class EmptySubtitleTest {
    @Test fun oneEventAtTimeZero() {
        val cue = m8.a_2()
        val s = EmptySubtitle(cue)
        assertEquals(1, s.d())
        assertEquals(0, s.a(-1))
        assertEquals(-1, s.a(0))
        assertEquals(0L, s.b(0))
        assertThrows(IllegalArgumentException::class.java) { s.b(1) }
        assertEquals(emptyList<m8.a_2>(), s.c(-1))
        assertEquals(listOf(cue), s.c(0))
        assertEquals(emptyList<m8.a_2>(), EmptySubtitle.EMPTY.c(5))
    }
}
