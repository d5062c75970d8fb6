/*
 * Checks that VectorParser records the resource configuration flags gathered while it reads
 * attributes and colours. Those flags are then reflected in equals, hashCode and toString. Two
 * parsers over the same attributes are equal until one of them reads resources.
 */
package app.vector

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
class VectorParserTest {
    @Test fun readsGatherConfigFlags() {
        val res = RuntimeEnvironment.getApplication().resources
        // land and sw600dp dimen (0x880), night colour (0x200)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.width, "@dimen/abc_text_size_title_material_toolbar")
            .addAttribute(android.R.attr.fillColor, "@color/material_timepicker_clockface").build()
        val v = VectorParser(attrs as XmlPullParser)
        // A second parser over the same attributes shows that equality depends only on the parser
        // and the flags.
        val fresh = VectorParser(attrs)
        assertEquals(fresh, v)
        v.obtainAttributes(res, null, attrs, intArrayOf(android.R.attr.width))
        assertNotNull(v.getComplexColor(res.obtainAttributes(attrs, intArrayOf(android.R.attr.fillColor)), null, "fillColor", 0))
        // The flags are combined with OR: 0x880 | 0x200 = 0xa80, which is 2688.
        assertEquals(0xa80, v.configFlags)
        assertNotEquals(fresh, v)
        // The hash is the parser's hash × 31 plus the flags.
        assertEquals(attrs.hashCode() * 31 + 0xa80, v.hashCode())
        // toString prints the flags in decimal.
        assertEquals("AndroidVectorParser(xmlParser=$attrs, config=2688)", v.toString())
    }
}
