/*
 * A Robolectric test that builds a byte section by hand from two application records. It checks
 * the resulting entry list, then expects null once the first byte changes. Finally it round-trips
 * one entry through a Parcel, which needs Robolectric on the JVM.
 */
package ait

import android.os.Parcel
import java.nio.ByteBuffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AitParserTest {
    /**
     * toByte keeps the low 8 bits, so a value such as 0xf0 becomes a negative byte.
     */
    fun b(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

    fun app(code: Int, base: String, path: String): ByteArray {
        // Each length is written as one byte, so the base, the path and the block must each stay
        // under 256 bytes.
        val d = b(2, base.length + 5, 0, 3, 0, base.length) + base.toByteArray() + b(0, 0x15, path.length) + path.toByteArray()
        return b(0, 0, 0, 10, 0, 1, code, 0xf0, d.size) + d
    }

    @Test fun decodesApplications() {
        val apps = app(1, "http://a.tv/", "app.html") + app(2, "http://b.tv/", "x.html")
        val body = b(0, 0x10, 0xc1, 0, 0, 0xf0, 0, 0xf0, apps.size) + apps + b(0, 0, 0, 0)
        val section = b(0x74, 0xb0, body.size) + body
        // Both entries are expected in order, compared through their toString form.
        val table = AitParser().j(t7.d(), ByteBuffer.wrap(section))
        assertEquals("[Ait(controlCode=1,url=http://a.tv/app.html), Ait(controlCode=2,url=http://b.tv/x.html)]", table.entries.toString())
        // With only the first byte changed, the test expects null.
        section[0] = 0x73
        assertNull(AitParser().j(t7.d(), ByteBuffer.wrap(section)))

        val p = Parcel.obtain()
        table.entries[1].writeToParcel(p, 0)
        // Rewinds so that createFromParcel reads what writeToParcel wrote.
        p.setDataPosition(0)
        val back = AitEntry.CREATOR.createFromParcel(p)
        assertEquals(listOf(2, "http://b.tv/x.html"), listOf(back.controlCode, back.url))
    }
}
