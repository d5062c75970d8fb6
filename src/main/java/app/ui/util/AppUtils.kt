/*
 * Gathers unrelated helpers behind one class: bitmap allocation and recycling hooks, a map
 * constructor, reflective writes to View internals, MMKV object reads, first-match lookups over
 * registry lists, playlist playback, packing of two numbers into one Long, array and index checks,
 * MD5 hex digests, status bar height lookup and a process-wide image loader. The non-static
 * methods are the interface overrides plus two reflective View setters; everything else lives in
 * the companion object. The companion holds the shared mutable state: cached reflective Method and
 * Field handles with flags recording that lookup was tried, the last throttled click time, and the
 * image loader that getSharedInstance builds once and then reuses. Several helpers hand work to
 * each other: showToast and debugLog go through runOnMainThread, refreshOffset calls
 * updateParentOffset, constrain uses packIntSize, and timesScaleFactor and toSize build their
 * results with packSize.
 */
package app.ui.util

import app.ui.util.c_2
import app.ui.util.d
import app.ui.util.e_2
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.Window
import android.widget.EdgeEffect
import android.widget.Toast
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.platform.e0_2
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.EdgeEffectCompat
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.dirror.music.App
import com.dirror.music.music.standard.data.StandardSongData
import com.dirror.music.service.MusicService
import com.dirror.music.ui.player.PlayerActivity
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.gson.internal.ObjectConstructor
import com.sayqz.tunefree.R
import com.tencent.mmkv.MMKV
import config.DebugSwitch
import config.VersionInfo
import extensions.musicService
import m1.m_2
import org.json.JSONException
import org.json.JSONObject
import p5.b0_2
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * Instances keep no state of their own. The bitmap overrides allocate a new bitmap on every
 * request and recycle a returned one at once, construct hands out a fresh concurrent map, and g
 * scales a number read from a JsonReader. The companion creates two instances, one of which is
 * used only as a lock.
 */
class AppUtils : ObjectConstructor<Any>, b0_2<Any>, q4.a_2 {

    /**
     * Every call allocates a new bitmap and reuses nothing. Width and height go straight to
     * Bitmap.createBitmap, which throws IllegalArgumentException when either is zero or negative.
     */
    override fun e(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Any config for which e5.a_2.e returns true is rejected before allocation, with the
        // message below.
        if (e5.a_2.e(config)) {
            throw IllegalArgumentException("Cannot create a mutable hardware bitmap.")
        }
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * 通过反射调用 View.setFrame
     */
    fun setLeftTopRightBottom(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (!setFrameMethodFetched) {
            try {
                val method = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                setFrameMethod = method
                // setAccessible lets the later invoke reach a member that is not public.
                method.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            // The flag is set after a failed lookup as well as a successful one, so lookup is
            // tried only once per process.
            setFrameMethodFetched = true
        }
        val method = setFrameMethod
        // A null method means the lookup failed, and the request is dropped without any error.
        if (method != null) {
            try {
                // IllegalAccessException is swallowed. An exception thrown inside setFrame itself
                // arrives wrapped in InvocationTargetException and is rethrown with its cause
                // inside a RuntimeException.
                method.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Has no effect and records nothing.
     */
    override fun b(tag: Int) {

    }

    /**
     * Same allocation and the same rejected configs as e.
     */
    override fun c(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return e(width, height, config)
    }

    /**
     * The bitmap is recycled immediately, so the caller may not draw it or read its pixels after
     * this call.
     */
    override fun d(bitmap: Bitmap) {
        bitmap.recycle()
    }

    @Throws(q5.b_2::class)
    override fun g(colors: JsonReader, colorsAlpha: Float): Any {
        // Multiplies the number that p5.l_2.d reads from the reader by colorsAlpha and rounds to
        // the nearest whole number, with halves rounding up. For example, a read value of 0.5 and
        // a factor of 255 give 127.5, which becomes 128.
        return Math.round(p5.l_2.d(colors) * colorsAlpha)
    }

    /**
     * Each call returns a new empty ConcurrentHashMap. That map type rejects null keys and null
     * values.
     */
    override fun construct(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    /**
     * 通过反射修改 View 的 mViewFlags
     */
    fun setViewFlags(view: View, flags: Int) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            // Set after success or failure alike; with no field found, every later call leaves the
            // view untouched.
            viewFlagsFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val oldFlag: Int = field.getInt(view)
                // Keeps every old bit except the two in mask 12 (values 4 and 8), then ORs in
                // flags. Example: old 14 (binary 1110) and flags 4 give (14 and not 12) = 2, then
                // 2 or 4 = 6.
                field.setInt(view, flags or (oldFlag and 12.inv()))
            } catch (ignore: IllegalAccessException) {

            }
        }
    }

    /**
     * Static helpers and the process-wide shared state. None of these fields is guarded by a lock
     * except imageLoader, and only while it is being created in getSharedInstance.
     */
    companion object {

        /**
         * 缓存的图片加载器
         */
        @JvmField
        var imageLoader: ImageLoader? = null

        @JvmField
        var lastViewRef: WeakReference<*>? = null

        /**
         * Time in milliseconds of the last throttleInvoke call, whether or not its block ran.
         * Starting at 0 lets the first call through.
         */
        @JvmField
        var lastClickTime: Long = 0

        /**
         * Stays null until setLeftTopRightBottom finds View.setFrame.
         */
        @JvmField
        var setFrameMethod: Method? = null

        /**
         * Set to true after the first lookup attempt, even a failed one, which stops any retry.
         */
        @JvmField
        var setFrameMethodFetched: Boolean = false

        /**
         * Stays null until setViewFlags finds mViewFlags.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Set to true after the first attempt to find mViewFlags, whether or not it succeeded.
         */
        @JvmField
        var viewFlagsFetched: Boolean = false

        @JvmField
        var loadedFlags = BooleanArray(3)

        @JvmField
        val lottieAttrs = intArrayOf(
            R.attr.lottie_autoPlay,
            R.attr.lottie_cacheComposition,
            R.attr.lottie_colorFilter,
            R.attr.lottie_enableMergePathsForKitKatAndAbove,
            R.attr.lottie_fallbackRes,
            R.attr.lottie_fileName,
            R.attr.lottie_imageAssetsFolder,
            R.attr.lottie_loop,
            R.attr.lottie_progress,
            R.attr.lottie_rawRes,
            R.attr.lottie_renderMode,
            R.attr.lottie_repeatCount,
            R.attr.lottie_repeatMode,
            R.attr.lottie_scale,
            R.attr.lottie_speed,
            R.attr.lottie_url
        )

        /**
         * toArray returns this one instance for every empty collection. Its length is zero, so no
         * caller can write into it.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

        /**
         * Index 0..15 gives the lowercase digit for that value, so 10 maps to 'a'.
         */
        @JvmField
        val HEX_DIGITS = ("0123456789abcdef").toCharArray()

        /**
         * Used only as the monitor in getSharedInstance.
         */
        @JvmField
        val imageLoaderLock = AppUtils()

        @JvmField
        val instance = AppUtils()

        @JvmField
        var easingNames = arrayOf("standard", "accelerate", "decelerate", "linear")

        @JvmStatic
        fun toRect(size: Long): androidx.compose.ui.geometry.Rect = a3.d.l(Offset.Zero.packedValue, size)

        /**
         * Any family value other than CUT, including unknown ones, gets a rounded corner.
         */
        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment = when (cornerFamily) {
            CornerFamily.ROUNDED -> RoundedCornerTreatment()
            CornerFamily.CUT -> CutCornerTreatment()
            else -> RoundedCornerTreatment()
        }

        /**
         * 从 MMKV 中读取对象，失败时返回 null
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun getObject(mmkv: MMKV, name: String, clazz: Class<*>): Any? {
            // Parcelable classes are read through MMKV's parcelable decoder. Every other class is
            // read back by Java deserialization of the stored bytes.
            if (Parcelable::class.java.isAssignableFrom(clazz)) {
                return mmkv.decodeParcelable(name, clazz as Class<Parcelable>, null)
            }
            // A missing key yields null before any stream is opened.
            val bytes = mmkv.decodeBytes(name) ?: return null
            return try {
                // use closes both streams even when readObject throws. A failure prints its stack
                // trace and returns null.
                ByteArrayInputStream(bytes).use { stream ->
                    ObjectInputStream(stream).use { it.readObject() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 从 MMKV 中读取对象，没有数据或失败时返回默认值
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun getObjectOrDefault(mmkv: MMKV, name: String, clazz: Class<*>, defaultValue: Any?): Any? {
            // Unlike getObject, a missing key or a failed read returns defaultValue and prints
            // nothing. For Parcelable classes the default goes to MMKV, and the cast fails if it
            // is neither null nor Parcelable.
            if (Parcelable::class.java.isAssignableFrom(clazz)) {
                return mmkv.decodeParcelable(name, clazz as Class<Parcelable>, defaultValue as Parcelable?)
            }
            // A missing key returns defaultValue without trying to read.
            val bytes = mmkv.decodeBytes(name) ?: return defaultValue
            return try {
                ByteArrayInputStream(bytes).use { stream ->
                    ObjectInputStream(stream).use { it.readObject() }
                }
            } catch (e: Exception) {
                defaultValue
            }
        }

        @JvmStatic
        fun joinList(list: List<*>): String {
            val sb = StringBuilder()
            sb.append("")
            var size = 0
            for (o in list) {
                // The counter is raised before the test, so a separator goes before every element
                // except the first.
                if (++size > 1) {
                    sb.append(",")
                }
                when (o) {
                    is CharSequence -> sb.append(o)
                    is Char -> sb.append(o)
                    else -> {
                        sb.append(o.toString())
                    }
                }
            }
            sb.append("")

            return sb.toString()
        }

        /**
         * 依次用注册的映射器转换数据
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun mapData(registry: p4.a_2, data: Any): Any {
            var mapped = data
            val mappers = registry.b
            for (i in 0 until mappers.size) {
                val pair = mappers[i] as Pair<*, *>
                val mapper = pair.first as w4.b_2<Any, Any>
                // The class test uses the value as changed so far, so an earlier mapper can turn
                // on a later one whose class is different.
                if ((pair.second as Class<*>).isAssignableFrom(mapped.javaClass) && mapper.a(mapped)) {
                    mapped = mapper.b(mapped)
                }
            }
            return mapped
        }

        @JvmStatic
        fun openInBrowser(context: Context, url: String) {
            if (url == "" || url.isEmpty()) {
                return
            }
            try {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val contentUrl = Uri.parse(url)
                intent.data = contentUrl
                val bundle = Bundle()
                // Any exception while starting, such as no app being able to handle the URI, ends
                // in a toast instead of reaching the caller.
                ContextCompat.startActivity(context, intent, bundle)
            } catch (e: Exception) {
                showToast("启动外部浏览器失败，请点击更新详情链接手动更新~")
            }
        }

        /**
         * 在歌单中播放歌曲
         */
        @JvmStatic
        fun playSongInList(context: Context?, data: StandardSongData?, songList: ArrayList<StandardSongData>, shuffle: Boolean) {
            val musicService: MusicService.MusicController? = App.musicService
            musicService?.removeTempTopList(false)
            // A song that is missing from the list, or a null song, counts as index 0.
            val index = if (songList.indexOf(data) == -1) {
                0
            } else {
                // 找到目前播放的 下标
                songList.indexOf(data)
            }
            // List equality compares elements, so an equal list passed as a different object still
            // counts as the same playlist and is not set again.
            if (App.musicController.value?.getPlaylist() == songList) {
                // 避免多次进入一个列表，刷新列表
                if (App.musicController.value?.getPlayingIndex() == index && context is Activity) {
                    // Opens the player over the current Activity with a slide-up enter animation
                    // and no exit animation, then returns without restarting playback.
                    context.startActivity(Intent(context, PlayerActivity::class.java))
                    context.overridePendingTransition(R.anim.anim_slide_enter_bottom, R.anim.anim_no_anim)
                    return
                }
            } else {
                // 将歌单中的歌加入到播放器列表中
                App.musicController.value?.setPlaylist(songList)
            }
            // Reached for a new list, for a different song in the same list, and for a
            // non-Activity context. The song itself is passed, not the index found above.
            App.musicController.value?.playMusic(data, shuffle)
        }

        @JvmStatic
        fun requireDecoder(registry: p4.a_2, data: Any, source: okio.BufferedSource, mimeType: String?): s4.d {
            val decoders: List<s4.d> = registry.d
            val decoder = decoders.firstOrNull { it.b(source) }
            return checkNotNull(decoder) { "Unable to decode data. No decoder supports: $data" }
        }

        @JvmStatic
        fun requireFetcher(registry: p4.a_2, data: Any): u4.g_2 {
            val fetchers = registry.c
            var found: Pair<*, *>? = null
            for (i in 0 until fetchers.size) {
                val pair = fetchers[i] as Pair<*, *>
                val fetcher = pair.first as u4.g_2
                if ((pair.second as Class<*>).isAssignableFrom(data.javaClass) && fetcher.a(data)) {
                    found = pair
                    break
                }
            }
            checkNotNull(found) { "Unable to fetch data. No fetcher supports: $data" }
            return found.first as u4.g_2
        }

        /**
         * 累加所有父 View 的高度并更新背景
         */
        @JvmStatic
        fun updateParentOffset(view: View, d: aa.f_2) {
            val backgroundDrawable = d.a.b
            if (backgroundDrawable == null || !backgroundDrawable.a) {
                return
            }
            var offset = 0f
            var x: ViewParent? = view.parent
            // Stops at the first parent that is not a View, which ends the walk at the top of the
            // hierarchy.
            while (x is View) {
                offset += ViewCompat.getElevation(x)
                x = x.parent
            }
            val shadowSize = d.a.m
            if (shadowSize != offset) {
                d.a.m = offset
                d.v()
            }
        }

        /**
         * 避免快速点击
         */
        @JvmStatic
        fun throttleInvoke(block: () -> Unit) {
            // The gap must be strictly more than 200 ms.
            val firstClick = System.currentTimeMillis() - lastClickTime > 200
            if (firstClick) block.invoke()
            // The time is updated on every call, including skipped ones. Example: taps at 0, 150
            // and 300 ms after a run. Each gap since the last call is 150 ms, so the taps at 150
            // and 300 are both dropped, and steady tapping faster than 200 ms never runs again.
            lastClickTime = System.currentTimeMillis()
        }

        @JvmStatic
        fun applyMatchConstraints(container: e_2, system: z1.c_2, widget: d) {
            widget.j = -1
            widget.k = -1
            if (container.O[0] != 2 && widget.O[0] == 4) {
                val left = widget.D.g
                val right: Int = container.o() - widget.F.g
                widget.D.i = system.l(widget.D)
                widget.F.i = system.l(widget.F)
                system.e(widget.D.i, left)
                system.e(widget.F.i, right)
                widget.j = 2
                widget.U = left
                val l_width: Int = right - left
                widget.Q = l_width
                val minWidth: Int = widget.X
                if (l_width < minWidth) {
                    widget.Q = minWidth
                }
            }
            // The vertical pass mirrors the horizontal one, using E, G, k(), V, R and Y.
            if (container.O[1] != 2 && widget.O[1] == 4) {
                val top = widget.E.g
                val bottom: Int = container.k() - widget.G.g
                widget.E.i = system.l(widget.E)
                widget.G.i = system.l(widget.G)
                system.e(widget.E.i, top)
                system.e(widget.G.i, bottom)
                // H is also registered, at W + top, when W is positive or the widget is GONE.
                if (widget.W > 0 || widget.c0 == View.GONE) {
                    widget.H.i = system.l(widget.H)
                    system.e(widget.H.i, widget.W + top)
                }
                widget.k = 2
                widget.V = top
                val min_height: Int = bottom - top
                widget.R = min_height
                val minHeight: Int = widget.Y
                if (min_height < minHeight) {
                    widget.R = minHeight
                }
            }
        }

        @JvmStatic
        fun timesScaleFactor(value: Long, other: Long): Long {
            val width = s0.f_2.d(value)
            check(other != ScaleFactor.Unspecified.packedValue) { "ScaleFactor is unspecified" }
            val scaledX = Float.fromBits((other shr 32).toInt()) * width
            val height = s0.f_2.b(value)
            check(other != ScaleFactor.Unspecified.packedValue) { "ScaleFactor is unspecified" }
            return packSize(scaledX, Float.fromBits((other and 0xffffffffL).toInt()) * height)
        }

        /**
         * 将带样式的文本转换为 SpannableString
         */
        @JvmStatic
        fun toAccessibilitySpannableString(
            text: m1.a_2,
            density: Density,
            resourceLoader: Font.ResourceLoader
        ): SpannableString {
            val string = SpannableString(text.a)
            val typefaceAdapter = t1.e_2(resourceLoader)
            val spanStyles: List<m1.a_2.a_3<m_2>> = text.b
            for (i in 0 until spanStyles.size) {
                val range = spanStyles[i]
                val style: m_2 = range.a
                val start = range.b
                val end = range.c
                a3.d.e0(string, style.a, start, end)
                a3.d.f0(string, style.b, density, start, end)
                var fontWeight = style.c
                if (fontWeight != null || style.d_3 != null) {
                    if (fontWeight == null) {
                        fontWeight = FontWeight.Normal
                    }
                    val fontStyle = style.d_3
                    // A missing font style counts as 0.
                    val fontStyleValue = if (fontStyle == null) 0 else fontStyle.a
                    // Spans are exclusive at both ends, so text typed at a span edge does not take
                    // the style. A font style without a weight uses the default weight FontWeight.Normal.
                    string.setSpan(StyleSpan(t1.e_2.c.a(fontWeight, fontStyleValue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val fontFamily = style.f
                if (fontFamily != null) {
                    if (fontFamily is GenericFontFamily) {
                        string.setSpan(TypefaceSpan(fontFamily.name), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else if (Build.VERSION.SDK_INT >= 28) {
                        val synthesis = style.e
                        // A missing synthesis setting counts as 1. The typeface is resolved at
                        // FontWeight.Normal and style 0, so weight and style reach the text only
                        // through the StyleSpan above.
                        val synthesisValue = if (synthesis == null) 1 else synthesis.a
                        val typeface: Typeface = typefaceAdapter.a(fontFamily, FontWeight.Normal, 0, synthesisValue)
                        string.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                val decoration = style.m
                if (decoration != null) {
                    val mask = decoration.a
                    // Each test checks one bit: bit 1 adds an underline and bit 2 a strikethrough,
                    // so mask 3 adds both and mask 0 adds neither.
                    if (1 or mask == mask) {
                        string.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    if (2 or mask == mask) {
                        string.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                val geometricTransform = style.j
                if (geometricTransform != null) {
                    // geometricTransform.a becomes the horizontal text scale for the range.
                    string.setSpan(ScaleXSpan(geometricTransform.a), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                a3.d.g0(string, style.k, start, end)
                a3.d.d0(string, style.l, start, end)
            }
            val length = text.length
            val annotations = text.d_3
            // Sized for the worst case in which every annotation is kept.
            val ttsAnnotations = ArrayList<Any?>(annotations.size)
            for (i in 0 until annotations.size) {
                val annotation = annotations[i]
                val range = annotation as m1.a_2.a_3<*>
                // Only TTS annotations whose range lies within the text are kept. Any kept
                // annotation that is not verbatim makes the call throw.
                if (range.a is TtsAnnotation && m1.b_2.c(0, length, range.b, range.c)) {
                    ttsAnnotations.add(annotation)
                }
            }
            for (i in 0 until ttsAnnotations.size) {
                val range = ttsAnnotations[i] as m1.a_2.a_3<*>
                val ttsAnnotation = range.a as TtsAnnotation
                val start = range.b
                val end = range.c
                if (ttsAnnotation !is VerbatimTtsAnnotation) {
                    throw NoWhenBranchMatchedException()
                }
                // The span carries the annotation's verbatim text for the range.
                val span = TtsSpan.VerbatimBuilder(ttsAnnotation.verbatim).build()
                string.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return string
        }

        /**
         * 按比例设置颜色透明度，比例不在 0..1 内时不透明
         */
        @JvmStatic
        fun withAlpha(color: Int, alpha: Float): Int {
            val alphaValue: Number = if (0.0f <= alpha && alpha <= 1.0f) Color.alpha(color) * alpha else 255
            return Color.argb(alphaValue.toInt(), Color.red(color), Color.green(color), Color.blue(color))
        }

        /**
         * 将集合复制到给定数组，空间不够时新建数组
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                if (array.isNotEmpty()) {
                    // With nothing to copy, only slot 0 is cleared, as an end marker.
                    array[0] = null
                }
                return array
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                // Reflection keeps the runtime component type, so a String array stays a String
                // array.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grows by about half when the iterator yields more than size promised.
                    // Example: i = 10 gives (31 ushr 1) = 15. ushr reads an overflowed product as
                    // unsigned, and any result not above i falls back to 2147483645. At that cap
                    // it throws OutOfMemoryError.
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // When the iterator yields fewer elements than size, the caller's array gets a
                    // null end marker. A new array is trimmed to exactly i elements instead.
                    if (result === array) {
                        array[i] = null
                        return array
                    }
                    return Arrays.copyOf(result, i)
                }
            }
        }

        @JvmStatic
        fun complexSqrt(value: Double): r.m_2 =
            if (value < 0.0) r.m_2(0.0, Math.sqrt(Math.abs(value))) else r.m_2(Math.sqrt(value), 0.0)

        @JvmStatic
        fun toArrayList(values: List<*>): ArrayList<Any?> {
            val array = ArrayList<Any?>()
            array.addAll(values)
            return array
        }

        @JvmStatic
        fun constrain(constraints: Long, size: Long): Long {
            return packIntSize(
                (size shr 32).toInt().coerceIn(w1.a_2.h(constraints), w1.a_2.f(constraints)),
                w1.h_2.b(size).coerceIn(w1.a_2.g(constraints), w1.a_2.e(constraints))
            )
        }

        @JvmStatic
        fun constrainHeight(constraints: Long, height: Int): Int =
            height.coerceIn(w1.a_2.g(constraints), w1.a_2.e(constraints))

        @JvmStatic
        fun toSize(intSize: Long): Long =
            packSize((intSize shr 32).toInt().toFloat(), w1.h_2.b(intSize).toFloat())

        @JvmStatic
        fun constrainWidth(constraints: Long, width: Int): Int =
            width.coerceIn(w1.a_2.h(constraints), w1.a_2.f(constraints))

        @JvmStatic
        fun toolTypeToString(toolType: Int): String = when (toolType) {
            1 -> "Touch"
            2 -> "Mouse"
            3 -> "Stylus"
            4 -> "Eraser"
            else -> "Unknown"
        }

        @JvmStatic
        fun Context.createEdgeEffect(): EdgeEffect {
            return if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectCompat.create(this, null)
            } else {
                EdgeEffect(this)
            }
        }

        /**
         * 发送 Toast
         */
        @JvmStatic
        fun showToast(msg: String) {
            runOnMainThread {
                Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun <T> tween(durationMillis: Int, easing: Easing): TweenSpec<T> = TweenSpec(durationMillis, 0, easing)

        @JvmStatic
        fun dpToPx(dp: Int): Int {
            return dpToPxFloat(dp.toFloat()).toInt()
        }

        @JvmStatic
        fun dpToPxFloat(dp: Float): Float {
            // Uses the display metrics of the application context, not of any particular Activity.
            return App.context.resources.displayMetrics.density * dp
        }

        /**
         * Returns `true` if all bits of [flag] are set.
         */
        @JvmStatic
        fun Int.hasFlag(flag: Int): Boolean = (this and flag) == flag

        @JvmStatic
        fun center(size: Long): Long = e0_2.p(s0.f_2.d(size) / 2.0f, s0.f_2.b(size) / 2.0f)

        /**
         * Returns the current stretch distance, or 0 before API 31.
         */
        @JvmStatic
        fun EdgeEffect.getEdgeDistance(): Float =
            if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.getDistance(this) else 0f

        /**
         * 解析 Long，缺失或格式错误时返回 -Long.MAX_VALUE
         */
        @JvmStatic
        fun parseLong(map: Map<*, *>, key: String?): Long {
            try {
                val value = map[key] as String?
                if (value != null) {
                    return value.toLong()
                }
            } catch (e: NumberFormatException) {
            }
            return -9223372036854775807L
        }

        @Throws(JSONException::class)
        @JvmStatic
        fun optIntValue(`object`: JSONObject, key: String?): Int {
            return if (!`object`.isNull(key)) {
                `object`.getInt(key)
            } else 0
        }

        @JvmStatic
        fun md5(string: String): String {
            if (string.isEmpty()) {
                return ""
            }
            var md5: MessageDigest? = null
            try {
                md5 = MessageDigest.getInstance("MD5")
                val bytes: ByteArray = md5.digest(string.toByteArray())
                var result = ""
                for (b in bytes) {
                    val temp = Integer.toHexString(b.toInt() and 0xff)
                    result += if (temp.length == 1) {
                        "0$temp"
                    } else {
                        temp
                    }
                }
                return result
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * 默认文本单位类型对应的序号
         */
        @JvmStatic
        fun defaultTextUnitType(): Int {
            val type = TextUnit.Unspecified.type
            return if (type == TextUnitType.Sp) 0 else if (type == TextUnitType.Em) 1 else 2
        }

        @JvmStatic
        fun getStatusBarHeight(window: Window, context: Context): Int {
            val rect = Rect()
            //获取状态栏高度
            window.decorView.getWindowVisibleDisplayFrame(rect)
            //状态栏将不会出现在getWindowVisibleDisplayFrame里面
            //所以顶部则为状态栏的高度
            var statusBarHeight = rect.top
            if (statusBarHeight == 0) {
                try {
                    // Reflection exceptions on the list are printed and the next source is tried;
                    // any other exception is rethrown to the caller.
                    @SuppressLint("PrivateApi") val c = Class.forName("com.android.internal.R\$dimen")
                    val o = c.newInstance()
                    val field = c.getField("status_bar_height")
                    // The field holds the resource id; its string form is parsed back into an int.
                    val x = field[o].toString().toInt()
                    statusBarHeight = context.resources.getDimensionPixelSize(x)
                } catch (e1: Exception) {
                    when (e1) {
                        is ClassNotFoundException, is IllegalAccessException, is InstantiationException,
                        is IllegalArgumentException, is SecurityException, is NoSuchFieldException -> e1.printStackTrace()
                        else -> throw e1
                    }
                }
            }
            if (statusBarHeight == 0) {
                val resourceId = context.resources.getIdentifier(
                    "status_bar_height",
                    "dimen", "android"
                )
                // getIdentifier returns 0 when the name is unknown, and in that case the height
                // stays 0.
                if (resourceId > 0) {
                    statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
                }
            }
            return statusBarHeight
        }

        @Throws(JSONException::class)
        @JvmStatic
        fun optStringValue(`object`: JSONObject, key: String?, defValue: String): String {
            return if (!`object`.isNull(key)) {
                `object`.getString(key)
            } else defValue
        }

        @JvmStatic
        fun textDirectionHeuristic(direction: Int): TextDirectionHeuristic = when (direction) {
            0 -> TextDirectionHeuristics.LTR
            1 -> TextDirectionHeuristics.RTL
            2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
            3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
            4 -> TextDirectionHeuristics.ANYRTL_LTR
            5 -> TextDirectionHeuristics.LOCALE
            else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        }

        /**
         * 获取共享的图片加载器，优先由 Application 提供
         */
        @JvmStatic
        fun getSharedInstance(context: Context): ImageLoader {
            var instance = imageLoader
            if (instance == null) {
                // Double-checked: the field is read again under the lock, so only one loader is
                // created. A loader from an Application that implements ImageLoaderFactory takes precedence,
                // and the result is kept for the whole process.
                synchronized(imageLoaderLock) {
                    instance = imageLoader
                    if (instance == null) {
                        val applicationContext = context.applicationContext
                        val factory = if (applicationContext is ImageLoaderFactory) applicationContext else null
                        if (factory != null) {
                            instance = factory.newImageLoader()
                        }
                        if (instance == null) {
                            instance = ImageLoader(context)
                        }
                        imageLoader = instance
                    }
                }
            }
            // Non-null here, because the locked block assigns a loader whenever none existed.
            return instance!!
        }

        @JvmStatic
        fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

        @JvmStatic
        fun <T> unsafeLazy(initializer: () -> T): Lazy<T> {
            // the mode is fixed, its ordinal picks the implementation
            return when (LazyThreadSafetyMode.NONE.ordinal) {
                0 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
                1 -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
                2 -> lazy(LazyThreadSafetyMode.NONE, initializer)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun debugLog(msg: String, tag: String) {
            if (DebugSwitch.isEnabled()) {
                runOnMainThread {
                    Log.e(tag, msg)
                }
            }
        }

        @JvmStatic
        fun debugLogDefault(msg: String) {
            // Logs under the fixed tag "Default".
            debugLog(msg, "Default")
        }

        @JvmStatic
        fun constraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            require(maxWidth >= minWidth) { "maxWidth($maxWidth) must be >= than minWidth($minWidth)" }
            require(maxHeight >= minHeight) { "maxHeight($maxHeight) must be >= than minHeight($minHeight)" }
            require(minWidth >= 0 && minHeight >= 0) { "minWidth($minWidth) and minHeight($minHeight) must be >= 0" }
            return w1.a_2.b.b(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * 字符串加密 MD5
         */
        @JvmStatic
        fun String.MD5Hex(): String {
            if (this.isEmpty()) {
                return ""
            }
            try {
                // 得到一个信息摘要器
                val digest = MessageDigest.getInstance("MD5")
                val result: ByteArray = digest.digest(this.toByteArray())
                val buffer = StringBuffer()
                // 把每一个byte 做一个与运算 0xff
                for (b in result) {
                    // 与运算
                    val number = b.toInt() and 0xff
                    val str = Integer.toHexString(number)
                    if (str.length == 1) {
                        buffer.append("0")
                    }
                    buffer.append(str)
                }
                // 标准的md5加密后的结果
                return buffer.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * 将时间戳格式化为日期时间
         */
        @JvmStatic
        fun Long.toFormatMinute(): String {
            // Reads the receiver as milliseconds since the epoch and formats it in the default
            // time zone with 24-hour time. The pattern places 年, 月 and 日 after year, month and
            // day. A new formatter is built on each call.
            var date = Date()
            date.time = this
            return SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(date)
        }

        @JvmStatic
        fun EdgeEffect.onPullEdge(offset: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectCompat.onPullDistance(this, offset, 0f)
            }
            onPull(offset, 0f)
            return offset
        }

        /**
         * 最小宽高为 0，按掩码取默认最大宽高
         */
        @JvmStatic
        fun constraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long {
            return constraints(
                0,
                if (mask and 2 != 0) Int.MAX_VALUE else maxWidth,
                0,
                if (mask and 8 != 0) Int.MAX_VALUE else maxHeight
            )
        }

        @JvmStatic
        fun paddingValues(horizontal: Float, vertical: Float): PaddingValues =
            v.k_2(horizontal, vertical, horizontal, vertical)

        // two floats packed into one Long: first in the high 32 bits, second in the low 32 bits
        @JvmStatic
        fun packDpOffset(x: Float, y: Float): Long =
            (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun artistsToString(list: ArrayList<*>): String {
            val lastIndex = list.lastIndex
            var s = ""
            for (i in 0..lastIndex) {
                if (i != 0) {
                    s += " / "
                }
                s += (list[i] as StandardSongData.StandardArtistData).name
            }
            return s
        }

        @JvmStatic
        fun packDpSize(width: Float, height: Float): Long =
            (width.toBits().toLong() shl 32) or (height.toBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun artistListToString(artistList: ArrayList<*>): String {
            val lastIndex = artistList.lastIndex
            var s = ""
            for (i in 0..lastIndex) {
                if (i != 0) {
                    s += " / "
                }
                s += (artistList[i] as StandardSongData.StandardArtistData).name
            }
            return s
        }

        @JvmStatic
        fun packIntOffset(x: Int, y: Int): Long = (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)

        @JvmStatic
        fun packIntSize(width: Int, height: Int): Long = (height.toLong() and 0xffffffffL) or (width.toLong() shl 32)

        @JvmStatic
        fun packScaleFactor(scaleX: Float, scaleY: Float): Long =
            (scaleX.toBits().toLong() shl 32) or (scaleY.toBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun collectLoaders(
            loader: t8.f_2?,
            applications: Array<String>?,
            loaders: Map<String, t8.f_2?>
        ): t8.f_2? {
            var loader = loader
            if (loader == null) {
                if (applications == null)
                    return null
                else if (applications.size == 1)
                    return loaders.get(applications[0])
                else if (applications.size > 1) {
                    loader = t8.f_2()
                    for (applicationId in applications)
                        loader.a(loaders.get(applicationId))
                }
            } else {
                if (applications != null && applications.size == 1)
                    loader.a(loaders.get(applications[0]))
                else if (applications != null && applications.size > 1) {
                    for (applicationId in applications) {
                        loader.a(loaders.get(applicationId))
                    }
                }
            }
            return loader
        }

        @JvmStatic
        fun packSize(width: Float, height: Float): Long =
            (width.toBits().toLong() shl 32) or (height.toBits().toLong() and 0xffffffffL)

        /**
         * 在主线程中执行
         */
        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // Always posts, even from the main thread, so the runnable runs later and never
            // inline. A new Handler is made on each call.
            Handler(Looper.getMainLooper()).post(runnable)
        }

        @JvmStatic
        fun packVelocity(x: Float, y: Float): Long =
            (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun setViewModelStoreOwner(view: View, viewModelStoreOwner: androidx.lifecycle.ViewModelStoreOwner) {
            view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner)
        }

        @JvmStatic
        fun hexDigitToInt(c: Char): Int = when (c) {
            in '0'..'9' -> c - '0'
            in 'a'..'f' -> c - 'a' + 10
            in 'A'..'F' -> c - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $c")
        }

        @JvmStatic
        fun setSavedStateRegistryOwner(view: View, savedStateRegistryOwner: androidx.savedstate.SavedStateRegistryOwner) {
            view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
        }

        /**
         * 解析 "a.b.c.d" 格式的版本号，格式不符时返回 0.0.0.0
         */
        @JvmStatic
        fun parseVersion(version: String): VersionInfo {
            val list = version.split(".")
            return if (list.size == 4) {
                VersionInfo(list[0].toInt(), list[1].toInt(), list[2].toInt(), list[3].toInt())
            } else {
                VersionInfo(0, 0, 0, 0)
            }
        }

        @JvmStatic
        fun setBackgroundOffset(v: View, offset: Float) {
            val d = v.background
            if (d is aa.f_2) {
                d.m(offset)
            }
        }

        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size + 2)
            System.arraycopy(array, 0, newArray, 0, index)
            System.arraycopy(array, index, newArray, index + 2, array.size - index)
            newArray[index] = key
            newArray[index + 1] = value
            return newArray
        }

        @JvmStatic
        fun removePair(array: Array<Any?>, index: Int): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size - 2)
            System.arraycopy(array, 0, newArray, 0, index)
            System.arraycopy(array, index + 2, newArray, index, array.size - index - 2)
            return newArray
        }

        @JvmStatic
        fun refreshOffset(v: View) {
            val d = v.background
            if (d is aa.f_2) {
                updateParentOffset(v, d)
            }
        }

        @JvmStatic
        fun removeAt(array: Array<Any?>, index: Int): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size - 1)
            System.arraycopy(array, 0, newArray, 0, index)
            System.arraycopy(array, index + 1, newArray, index, array.size - index - 1)
            return newArray
        }

        /**
         * 将列表按每 1000 个分段，不超过 1000 个时整体作为一段
         */
        @JvmStatic
        fun splitList(list: List<*>): List<Any?> {
            val result = ArrayList<Any?>()
            if (list.isNotEmpty()) {
                if (list.size <= 1000) {
                    result.add(list)
                } else {
                    // Rounds the division up, so 2000 gives 2 chunks and 2001 gives 3.
                    val count = if (list.size % 1000 == 0) {
                        list.size / 1000
                    } else {
                        list.size / 1000 + 1
                    }
                    for (i in 0 until count) {
                        val from: Int
                        val to: Int
                        if (i < count - 1) {
                            from = i * 1000
                            to = (i + 1) * 1000
                        } else {
                            from = i * 1000
                            to = list.size
                        }
                        result.add(list.subList(from, to))
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun <T> defaultSpring(): SpringSpec<T> = SpringSpec(1.0f, 1500.0f, null)

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun clampValue(value: Int, min: Int, max: Int): Int =
            if (value < min) min else if (value > max) max else value

        /**
         * 将集合转换为数组，集合为空时返回共享的空数组
         */
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        result[i++] = iterator.next()
                        if (i >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (i * 3 + 1) ushr 1
                            if (newSize <= i) {
                                if (i >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // When the iterator yields fewer elements than size reported, the
                            // array is trimmed to the count actually read.
                            return Arrays.copyOf(result, i)
                        }
                    }
                }
            }
            return EMPTY_ARRAY
        }
    }
}
