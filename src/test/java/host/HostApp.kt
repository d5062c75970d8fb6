/*
 * Application used for the tests. Before App's own onCreate it connects Robolectric's bindService
 * to a live MusicService binder and gives every MediaPlayer source a fixed duration; after it, it
 * points UserManager at the local API server. The server starts lazily on first access and then
 * lives for the whole process.
 */
package host

import android.content.ComponentName
import android.os.Looper
import apiserver.MusicApiServer
import app.account.UserManager
import com.dirror.music.App
import com.dirror.music.service.MusicService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The app as the Android host would run it, for the tests and the start command: bindService
 * reaches the real MusicService, MediaPlayer plays any source, and the app's API settings point
 * at the stand-in server on loopback.
 */
class HostApp : App() {
    override fun onCreate() {
        // Every data source is 180 seconds long and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        val binder = Robolectric.setupService(MusicService::class.java).onBind(null)
        // This runs before super.onCreate, so any bindService call made inside App.onCreate
        // already receives this binder.
        shadowOf(this).setComponentNameAndServiceForBindService(ComponentName(this, MusicService::class.java), binder)
        super.onCreate()
        UserManager.setApiServer(server.url())
        UserManager.setHostAlias("auth.login.example", server.url())
    }

    companion object {
        val server: MusicApiServer by lazy { MusicApiServer.start() }
    }
}

/** Runs the main looper until [done] holds, as the app's network answers arrive. */
fun waitFor(done: () -> Boolean) {
    // There is a ten-second wall-clock deadline. Each round drains the looper, checks done, then
    // sleeps 10 ms so that other threads can post their results.
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
