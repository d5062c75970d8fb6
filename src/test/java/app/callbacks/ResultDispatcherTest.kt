/*
 * Runs ResultDispatcher with different integer kinds and checks how each kind routes its payload.
 * Kinds 7, 8, 9 and 11 hand the payload to a listener, and the results are collected in order in
 * got. Kind 10 rethrows the object passed as the target. A listener that throws under kind 7 is
 * logged and wrapped.
 */
package app.callbacks

import a7.t0_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ResultDispatcherTest {
    @Test fun engineKinds() {
        val got = ArrayList<Any?>()
        ResultDispatcher(a7.x_2(), t0_2({ type, payload -> got.add(listOf(type, payload)) }, 1, "msg"), 7).run()
        val failure = a7.l_2("boom")
        // The listener throws here, so run must wrap the failure in a RuntimeException with it as
        // the cause and log it once under the ExoPlayerImplInternal tag.
        val e = assertThrows(RuntimeException::class.java) {
            ResultDispatcher(a7.x_2(), t0_2({ _, _ -> throw failure }, 2, null), 7).run()
        }
        assertSame(failure, e.cause)
        assertSame(failure, ShadowLog.getLogsForTag("ExoPlayerImplInternal").single().throwable)

        val error = Exception("sink")
        ResultDispatcher(c7.k_2.a_2 { got += it }, error, 8).run()
        ResultDispatcher(f7.h_2.a_2(3, "period"), f7.h_2 { w, id -> got.add(listOf(w, id)) }, 9).run()
        val size = a9.o_2()
        ResultDispatcher(a9.n.a_2 { got += it }, size, 11).run()
        // The four deliveries arrive in call order: the type and message pair, the bare error, the
        // window index and period pair, then the size object.
        assertEquals(listOf(listOf(1, "msg"), error, listOf(3, "period"), size), got)

        val thrown = IllegalStateException()
        // With kind 10 the first argument itself is thrown, not a wrapper.
        assertSame(thrown, assertThrows(IllegalStateException::class.java) { ResultDispatcher(thrown, null, 10).run() })
    }
}
