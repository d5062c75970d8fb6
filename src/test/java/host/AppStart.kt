/*
 * Runs the main activity under Robolectric with native graphics and lets the main looper drain for
 * about a second. It then dumps every visible text and a PNG of the window, first for the main
 * screen and again with the drawer open. texts walks the view tree, and on reaching a Compose root
 * it switches to that root's unmerged semantics tree, so Compose text is listed alongside classic
 * TextViews.
 */
package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import app.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (not a test): launches the launcher activity under Robolectric as Android
 * would, with the stand-in API server running, prints the texts on screen and writes
 * screenshots to target/. Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        println("API server: ${HostApp.server.url()}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fifty rounds of idling plus a 20 ms sleep each give about a second for network answers
        // from other threads to be posted and handled before the first dump.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        show(activity, "main")
        // Passing false opens the drawer at once, so the second dump sees it fully open without
        // running the animation.
        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        show(activity, "drawer")
    }

    private fun show(activity: MainActivity, name: String) {
        val root = activity.window.decorView
        println("---- $name screen ----")
        texts(root).forEach { println(it) }
        // The bitmap takes the decor view's laid-out size, and createBitmap throws on a width or
        // height of zero, so the window must already be laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the output stream does not create the
        // target folder, so it must already exist.
        File("target/screenshot-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshot-$name.png")
    }

    private fun texts(view: View): List<String> = when {
        // An invisible or gone view hides its whole subtree, so nothing beneath it is listed.
        view.visibility != View.VISIBLE -> emptyList()
        // This case is checked before TextView and ViewGroup because a Compose host is itself a
        // ViewGroup whose texts live in its semantics, not in child views.
        view is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each node adds its own Text entries, which may hold several strings, before its children's
     * entries, in tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }
}
