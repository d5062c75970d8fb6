/*
 * Sets the debuggable flag on the application info that AppIntegrity reads and expects isTampered
 * to be true, then clears the flag and expects false. The second step depends on restoring the
 * flag.
 */
package net.jalvovia

import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppIntegrityTest {
    @Test fun debuggableOnlyPasses() {
        val info = AppIntegrity.appContext.applicationInfo
        info.flags = info.flags or FLAG_DEBUGGABLE
        assertTrue(AppIntegrity.isTampered())
        // not debuggable: this install is not signed with the expected certificate
        info.flags = info.flags and FLAG_DEBUGGABLE.inv()
        assertFalse(AppIntegrity.isTampered())
    }
}
