/*
 * Runs HttpClient and the cloud music manager against the host test server. The tests cover cached
 * GETs, error callbacks, cover downloads and the login, comment and read-back flow. Requests
 * complete on other threads, so each test polls with waitFor until its callback has fired.
 */
package cache

import androidx.test.core.app.ApplicationProvider
import app.account.UserManager
import com.dirror.music.App
import host.HostApp
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    /**
     * Base URL of the in-process server that answers every request in these tests.
     */
    private val api = HostApp.server.url()

    @Test
    fun cachedGetIsServedFromTheCacheTheSecondTime() {
        var body: String? = null
        HttpClient.getWithCache("$api/top/playlist", { body = it }, {})
        waitFor { body != null }
        assertTrue(body!!.contains("清晨"))
        var cached: String? = null
        // The second request for the same URL must deliver the same body as the first, served from
        // the cache.
        HttpClient.getWithCache("$api/top/playlist", { cached = it }, {})
        assertEquals(body, cached)
    }

    @Test
    fun failedRequestReachesTheErrorCallback() {
        // The port comes from a socket that is closed straight away, so nothing listens there and
        // the request must fail into the error callback.
        val port = ServerSocket(0).use { it.localPort }
        var error: String? = null
        HttpClient.get("http://127.0.0.1:$port/", {}, { error = it })
        waitFor { error != null }
    }

    @Test
    fun coverDownloadWritesItsFile() {
        var file: File? = null
        // The downloaded cover must be written to a non-empty file, which is passed to the
        // callback.
        HttpClient.downloadCover(ApplicationProvider.getApplicationContext(), "$api/image/song101.png") { file = it }
        waitFor { file != null }
        assertTrue(file!!.length() > 0)
    }

    @Test
    fun sentCommentIsStoredAndReportedBack() {
        val manager = App.cloudMusicManager
        // Logging in with the code stores the cookie and user id, and sending a comment needs that
        // cookie.
        manager.login("$api/login/code?code=A1B2C3", { cookie, uid -> UserManager.login(cookie, uid) }, {})
        waitFor { UserManager.hasCookie() }
        var sent = false
        manager.sendComment(1, 0, "103", "第一条", 0L, { sent = true }, {})
        waitFor { sent }
        var contents: List<String>? = null
        // The sent text must appear among the comments read back for song 103.
        manager.getComments("103") { data -> contents = data.comments.map { it.content } }
        waitFor { contents != null }
        assertTrue(contents!!.contains("第一条"))
    }
}
