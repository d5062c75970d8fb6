/*
 * Exercises the AppUtils helper object across many areas: the bitmap pool, Gson and Lottie
 * helpers, view reflection, Coil-style image registries, Material shapes, MMKV storage, Compose
 * value packing, animation specs, spans, view tree owners, collection and lazy helpers, UI
 * helpers, data parsing, constraint layout maths and style merging. The test for each area calls
 * the helpers directly and checks their results or exact error messages. Several tests change
 * global state, namely the shared image loader, the click throttle time, the app's debuggable flag
 * and the default time zone. These tests set that state first, and the time zone test restores it.
 */
package app.ui.util

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.text.style.*
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import com.airbnb.lottie.parser.moshi.JsonReader
import com.dirror.music.App
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.dirror.music.music.standard.data.StandardSongData.StandardArtistData
import com.sayqz.tunefree.R
import com.tencent.mmkv.MMKV
import config.VersionInfo
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectOutputStream
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val utils = AppUtils.instance

    /**
     * Runs the block, expects an exception of type T and returns its message, so tests can compare
     * exact error texts.
     */
    private inline fun <reified T : Throwable> message(noinline block: () -> Unit) = assertThrows(T::class.java, block).message

    @Test
    fun bitmapPool() {
        // The pool must hand out a mutable bitmap of the requested 4 by 3 size.
        val bitmap = utils.c(4, 3, Bitmap.Config.ARGB_8888)
        assertTrue(bitmap.width == 4 && bitmap.height == 3 && bitmap.isMutable)
        // A HARDWARE bitmap cannot be mutable, so this request fails with the platform's message.
        assertEquals("Cannot create a mutable hardware bitmap.", message<IllegalArgumentException> { utils.e(1, 1, Bitmap.Config.HARDWARE) })
        utils.b(80)
        utils.d(bitmap)
        // Giving the bitmap back to the pool after trimming it must recycle the bitmap.
        assertTrue(bitmap.isRecycled)
    }

    @Test
    fun gsonMapConstructor() {
        val map = utils.construct()
        // Each call must build a new, empty ConcurrentHashMap, never a shared one.
        assertTrue(map is ConcurrentHashMap<*, *> && map.isEmpty() && map !== utils.construct())
    }

    @Test
    fun lottieIntegerParser() {
        fun read(json: String) = JsonReader.of(Buffer().writeUtf8(json))
        // The number is scaled, then rounded: 12.6 × 1 = 12.6 becomes 13.
        assertEquals(13, utils.g(read("12.6"), 1f))
        // For an array only the first element is used: 2.4 × 2 = 4.8 becomes 5.
        assertEquals(5, utils.g(read("[2.4, 9]"), 2f))
        // A string token is rejected, and the message names its token type.
        assertEquals("Unknown value for token of type STRING", message<IllegalArgumentException> { utils.g(read("\"x\""), 1f) })
    }

    @Test
    fun viewReflection() {
        val view = View(ctx)
        // Sets the frame directly, so left, top, right and bottom read back exactly as given.
        utils.setLeftTopRightBottom(view, 1, 2, 30, 40)
        assertEquals(listOf(1, 2, 30, 40), listOf(view.left, view.top, view.right, view.bottom))
        // Setting the visibility flags to GONE must show up as the view's visibility.
        utils.setViewFlags(view, View.GONE)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun sharedImageLoader() {
        // The cached loader is cleared first, so the first call must create one and store it in
        // imageLoader, and the second call must return that same instance.
        AppUtils.imageLoader = null
        val loader = AppUtils.getSharedInstance(ctx)
        assertTrue(loader === AppUtils.getSharedInstance(ctx) && loader === AppUtils.imageLoader)
    }

    @Test
    fun imageRegistry() = with(AppUtils) {
        // Mapper that accepts any string and parses it into a Uri.
        val toUri = object : w4.b_2<String, Uri> {
            override fun a(data: String) = true
            override fun b(data: String): Uri = Uri.parse(data)
        }
        // Mapper that only accepts file URIs and turns them into a File.
        val toFile = object : w4.b_2<Uri, File> {
            override fun a(data: Uri) = data.scheme == "file"
            override fun b(data: Uri) = File(data.path!!)
        }
        // Fetcher that accepts any data except the integer 5.
        val fetcher = object : u4.g_2 { override fun a(data: Any) = data != 5 }
        val registry = p4.a_2(listOf(toUri to String::class.java, toFile to Uri::class.java), listOf(fetcher to Integer::class.java), listOf())
        // Mappers are chained by input type, so a string becomes a Uri and then a File.
        assertEquals(File("/a"), mapData(registry, "file:///a"))
        assertSame(fetcher, requireFetcher(registry, 6))
        // When no fetcher accepts the data, the error names the rejected data.
        assertEquals("Unable to fetch data. No fetcher supports: 5", message<IllegalStateException> { requireFetcher(registry, 5) })
        // The registry has no decoders at all, so any decode request fails and names the data.
        assertEquals("Unable to decode data. No decoder supports: x", message<IllegalStateException> { requireDecoder(registry, "x", Buffer(), null) })
    }

    @Test
    fun materialShapes() = with(AppUtils) {
        // Only family 1 gives a cut corner; 0 and any unknown value such as 7 fall back to
        // rounded.
        assertTrue(createCornerTreatment(1) is CutCornerTreatment && createCornerTreatment(0) is RoundedCornerTreatment && createCornerTreatment(7) is RoundedCornerTreatment)
        val dark = ContextThemeWrapper(ctx, R.style.Theme_MaterialComponents)
        val view = View(dark)
        val inner = FrameLayout(dark).apply { elevation = 2f; addView(view) }
        FrameLayout(dark).apply { elevation = 4f; addView(inner) }
        val drawable = aa.f_2().apply { initializeElevationOverlay(dark) }
        view.background = drawable
        // The ancestors' elevations add up: 2 for the inner frame plus 4 for the outer frame gives
        // 6.
        refreshOffset(view)
        assertEquals(6f, drawable.parentAbsoluteElevation)
        // The offset is applied to the background drawable's own elevation.
        setBackgroundOffset(view, 3f)
        assertEquals(3f, drawable.elevation)
    }

    @Test
    fun mmkvObjects() = with(AppUtils) {
        MMKV.initialize(ctx)
        val kv = MMKV.mmkvWithID("test")
        // A missing key gives null instead of an error.
        assertNull(getObject(kv, "none", String::class.java))
        // Stores Java-serialized bytes so getObject can read them back as a String.
        kv.encode("s", ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject("hi") } }.toByteArray())
        assertEquals("hi", getObject(kv, "s", String::class.java))
        assertNull(getObjectOrDefault(kv, "none", Rect::class.java, null))
        // A Parcelable Rect is stored through MMKV's own encoding and must come back equal.
        kv.encode("r", Rect(1, 2, 3, 4))
        assertEquals(Rect(1, 2, 3, 4), getObjectOrDefault(kv, "r", Rect::class.java, null))
    }

    @Test
    fun composePacking() = with(AppUtils) {
        val size = packSize(100f, 50f)
        // Both floats are packed as raw bits: the high 32 bits hold 100f as 0x42C80000 and the low
        // 32 bits hold 50f as 0x42480000.
        assertEquals(0x42C8000042480000L, size)
        // Each axis is scaled on its own: 100 × 2 = 200 and 50 × 0.5 = 25.
        assertEquals(packSize(200f, 25f), timesScaleFactor(size, packScaleFactor(2f, .5f)))
        val constraints = constraints(0, 100, 0, 50)
        assertEquals(0x000CC0CA00000003L, constraints)
        // A width of 300 is clamped down to the maximum of 100, while a height of 20 already fits
        // within 0 to 50.
        assertEquals(packIntSize(100, 20), constrain(constraints, packIntSize(300, 20)))
        // The maximum must not be smaller than the minimum, and the message gives both values.
        assertEquals("maxWidth(3) must be >= than minWidth(5)", message<IllegalArgumentException> { constraints(5, 3, 0, 0) })
        // The centre is half of each side: 50 by 25.
        assertEquals(packSize(50f, 25f), center(size))
        assertEquals(androidx.compose.ui.geometry.Rect(0f, 0f, 100f, 50f), toRect(size))
        // Both halves hold the bits of Float.NaN, which marks an unspecified size and cannot
        // become a Rect.
        assertEquals("Size is unspecified", message<IllegalStateException> { toRect(0x7FC000007FC00000L) })
    }

    @Test
    fun animationSpecs() = with(AppUtils) {
        val tween = tween<Float>(300, LinearEasing)
        // The tween keeps the given duration and easing and has no delay by default.
        assertTrue(tween.durationMillis == 300 && tween.delay == 0 && tween.easing === LinearEasing)
        // The default spring has damping ratio 1, stiffness 1500 and no visibility threshold.
        assertEquals(SpringSpec<Float>(1f, 1500f, null), defaultSpring<Float>())
        // A negative input gives a purely imaginary root: the square root of -4 is 2i.
        assertEquals(r.m_2(0.0, 2.0), complexSqrt(-4.0))
        // A positive input gives a real root of 3 with no imaginary part.
        assertEquals(r.m_2(3.0, 0.0), complexSqrt(9.0))
    }

    @Test
    fun accessibilitySpannableString() {
        // The unspecified colour is used for both colours so that no colour span is expected.
        val unspecified = Color.Unspecified.value.toLong()
        val style = m1.m_2(unspecified, 0L, FontWeight(700), null, null, null, null, null, unspecified, m1.m_2.b_2(1))
        val text = m1.a_2("Hello", listOf(m1.a_2.a_3(style, 0, 5)), listOf(m1.a_2.a_3(androidx.compose.ui.text.VerbatimTtsAnnotation("hi"), 0, 2)))
        // The resource loader always returns the default typeface, so only the span output depends
        // on the annotated text.
        val s = AppUtils.toAccessibilitySpannableString(text, Density(1f), object : Font.ResourceLoader { override fun load(font: Font) = Typeface.DEFAULT })
        // Weight 700 must turn into a single bold StyleSpan covering the whole text.
        assertEquals(Typeface.BOLD, s.getSpans(0, 5, StyleSpan::class.java).single().style)
        assertEquals(1, s.getSpans(0, 5, UnderlineSpan::class.java).size)
        // The verbatim annotation over the first two characters becomes a TtsSpan carrying "hi".
        assertEquals("hi", s.getSpans(0, 2, TtsSpan::class.java).single().args.getString(TtsSpan.ARG_VERBATIM))
    }

    @Test
    fun edgeEffects() = with(AppUtils) {
        // Robolectric gives EdgeEffect no behaviour, so on API 31+ a pull takes nothing.
        val edge = ctx.createEdgeEffect()
        assertEquals(0f, edge.onPullEdge(0.3f))
        assertEquals(0f, edge.getEdgeDistance())
    }

    @Test
    fun viewTreeOwners() {
        val view = View(ctx)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        // Both owners are stored on the view, so lookups from that view must find the activity.
        AppUtils.setViewModelStoreOwner(view, activity)
        AppUtils.setSavedStateRegistryOwner(view, activity)
        assertTrue(view.findViewTreeViewModelStoreOwner() === activity && view.findViewTreeSavedStateRegistryOwner() === activity)
    }

    @Test
    fun collectionsAndLazies() = with(AppUtils) {
        // An empty list gives the shared EMPTY_ARRAY instead of a new array.
        assertSame(EMPTY_ARRAY, toArray(emptyList<Any>()))
        assertArrayEquals(arrayOf(1, 2, 3), toArray(listOf(1, 2, 3)))
        val into = arrayOfNulls<Any>(3)
        // When the target array is large enough it is filled and returned itself, and the slot
        // after the last element becomes null.
        assertSame(into, toArrayInto(listOf(1), into))
        assertArrayEquals(arrayOf(1, null, null), into)
        // When the target is too small, a new array of the right size is returned.
        assertArrayEquals(arrayOf(1, 2), toArrayInto(listOf(1, 2), arrayOfNulls(1)))
        // A position may equal the size, but an element index must be strictly below it.
        checkPositionIndex(2, 2)
        assertEquals("index: 2, size: 2", message<IndexOutOfBoundsException> { checkElementIndex(2, 2) })
        assertEquals("fromIndex: 5, toIndex: 3, size: 2", message<IndexOutOfBoundsException> { checkRangeIndexes(5, 3, 2) })
        // The pair is inserted at array index 0, in front of the existing pair.
        assertArrayEquals(arrayOf("k", "v", "k0", "v0"), insertPair(arrayOf("k0", "v0"), 0, "k", "v"))
        // Removing at index 1 drops two elements, b and c, and keeps a and d.
        assertArrayEquals(arrayOf("a", "d"), removePair(arrayOf("a", "b", "c", "d"), 1))
        assertArrayEquals(arrayOf("a", "c"), removeAt(arrayOf("a", "b", "c"), 1))
        // Lists are cut into chunks of at most 1000, so 2500 items become 1000, 1000 and 500.
        assertEquals(listOf(1000, 1000, 500), splitList((0 until 2500).toList()).map { (it as List<*>).size })
        // Items are joined with commas, and null is written as "null".
        assertEquals("a,null,3", joinList(listOf("a", null, 3)))
        assertEquals(42, unsafeLazy { 42 }.value)
        // unsafeLazy and synchronizedLazy must give the matching Kotlin Lazy implementations.
        assertEquals(listOf("UnsafeLazyImpl", "SynchronizedLazyImpl"), listOf(unsafeLazy { 1 }, synchronizedLazy { 1 }).map { it.javaClass.simpleName })
    }

    @Test
    fun artistsToString() {
        // Artist names are joined with " / " in list order.
        assertEquals("A / B", AppUtils.artistsToString(arrayListOf(StandardArtistData(1, "A"), StandardArtistData(2, "B"))))
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun uiHelpers() = with(AppUtils) {
        showToast("hi")
        // At hdpi the density is 1.5, so 3 dp is 4.5 px, which is expected to come out as 4.
        assertEquals(4, dpToPx(3))
        var runs = 0
        // The throttle time is reset first so the first call always runs.
        lastClickTime = 0
        // The second call comes right after the first and is swallowed.
        repeat(2) { throttleInvoke { runs++ } }
        // Moving the last click 250 ms into the past lets the next call run, so two calls run in
        // total.
        lastClickTime -= 250
        throttleInvoke { runs++ }
        assertEquals(2, runs)
        openInBrowser(ctx, "")
        assertNull(shadowOf(ctx).nextStartedActivity)
        val info = App.context.applicationInfo
        // Debug logging only writes when the app is marked debuggable, so the flag is turned on
        // for one call and then off again.
        info.flags = info.flags or ApplicationInfo.FLAG_DEBUGGABLE
        debugLog("msg", "Tag")
        info.flags = info.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        debugLogDefault("off")
        // The toast is only shown once the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("hi", ShadowToast.getTextOfLatestToast())
        assertEquals("msg", ShadowLog.getLogsForTag("Tag").single().msg)
        assertTrue(ShadowLog.getLogsForTag("Default").isEmpty())
    }

    @Test
    fun dataHelpers() = with(AppUtils) {
        assertEquals(listOf("900150983cd24fb0d6963f7d28e17f72", ""), listOf(md5("abc"), md5("")))
        assertEquals(md5("abc"), "abc".MD5Hex())
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"))
        // Epoch 0 in GMT+8 is 08:00 on 1 January 1970, shown in the Chinese date format.
        assertEquals("1970年01月01日 08:00:00", 0L.toFormatMinute())
        TimeZone.setDefault(zone)
        // Exactly four dot-separated parts are needed; "1.2.3" falls back to all zeros.
        assertEquals(listOf(VersionInfo(1, 2, 3, 4), VersionInfo(0, 0, 0, 0)), listOf(parseVersion("1.2.3.4"), parseVersion("1.2.3")))
        // A value that is not a number gives -Long.MAX_VALUE, not an exception.
        assertEquals(listOf(12L, -Long.MAX_VALUE), listOf(parseLong(mapOf("k" to "12"), "k"), parseLong(mapOf("k" to "x"), "k")))
        val json = JSONObject("""{"n":5,"s":"x","z":null}""")
        // A JSON null gives 0, and a missing string key gives the default.
        assertEquals(listOf(5, 0, "x", "d"), listOf(optIntValue(json, "n"), optIntValue(json, "z"), optStringValue(json, "s", "d"), optStringValue(json, "t", "d")))
        // The alpha is scaled and capped: 0xC8 is 200, so 200 × 0.5 = 100 = 0x64, while 200 × 2 =
        // 400 is capped at 0xFF.
        assertEquals(listOf(0x64FF0000, 0xFFFF0000.toInt()), listOf(.5f, 2f).map { withAlpha(0xC8FF0000.toInt(), it) })
    }

    @Test
    fun matchConstraints() {
        // Fixed starting values are set on the widget so that every expected output below can be
        // traced to them.
        val widget = d().apply { O[0] = 4; O[1] = 4; D.g = 10; F.g = 20; E.g = 5; G.g = 5; W = 12; X = 480 }
        AppUtils.applyMatchConstraints(e_2().apply { Q = 500; R = 300 }, z1.c_2(), widget)
        // The expected values follow from the 500 by 300 parent and the preset values: 480 is 500
        // minus 20, and 295 is 300 minus 5.
        assertEquals(listOf(10, 480, 5, 295, 17), listOf(widget.D, widget.F, widget.E, widget.G, widget.H).map { it.i.a })
        assertEquals(listOf(2, 10, 480, 2, 5, 290), listOf(widget.j, widget.U, widget.Q, widget.k, widget.V, widget.R))
    }

    @Test
    fun collectLoaders() = with(AppUtils) {
        val a = t8.f_2().apply { attributes["color"] = 1 }
        val b = t8.f_2().apply { attributes["color"] = 2; attributes["bold"] = true }
        val styles = mapOf("a" to a, "b" to b)
        // With one name and no inline style, the named style object itself is returned.
        assertSame(a, collectLoaders(null, arrayOf("a"), styles))
        // With several names the attributes are merged, and the first value wins: color stays 1
        // while bold comes from b.
        assertEquals(mapOf("color" to 1, "bold" to true), collectLoaders(null, arrayOf("a", "b"), styles)!!.attributes)
        // No names and no inline style give null.
        assertNull(collectLoaders(null, arrayOf(), styles))
        val inline = t8.f_2()
        // An inline style is filled and returned, and the unknown name "x" is skipped.
        assertSame(inline, collectLoaders(inline, arrayOf("b", "x"), styles))
        assertEquals(b.attributes, inline.attributes)
    }
}
