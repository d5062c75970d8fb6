/*
 * Wraps one shared OkHttp client for the app's GET requests. Its interceptor rewrites every
 * request's address through UserManager.resolve, so host aliases apply to all calls. Requests
 * carry the login cookie unless other headers are given. Results go to success and failure
 * lambdas, to a suspended coroutine, or to a file callback for covers. getWithCache keeps bodies
 * in a separate MMKV store with an expiry per URL.
 */
package cache

import android.content.Context
import app.account.UserManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.suspendCancellableCoroutine
import net.jalvovia.CacheWriteLambda
import net.jalvovia.ContinuationCallback
import net.jalvovia.CoverImageCallback
import net.jalvovia.ForwardLambda
import net.jalvovia.LoggingStringCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** The app's HTTP helper: every request goes through OkHttp, with the login cookie. */
object HttpClient {
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(UserManager.resolve(request.url)).build())
    }.build()

    private val cache get() = MMKV.mmkvWithID("http_cache")

    /**
     * The default cookie header is read on each call, so requests made after a login carry it.
     */
    private fun request(url: String, headers: Map<String, String> = mapOf("Cookie" to UserManager.cookie)) =
        Request.Builder().url(url).apply { headers.forEach { (k, v) -> header(k, v) } }.build()

    @Suppress("UNCHECKED_CAST")
    fun get(url: String, success: (String) -> Unit, failure: (String) -> Unit) =
        getWithHeader(url, mapOf("Cookie" to UserManager.cookie), ForwardLambda(success) as (String) -> Unit, failure)

    fun getWithHeader(url: String, headers: Map<String, String>, success: (String) -> Unit, failure: (String) -> Unit) =
        client.newCall(request(url, headers)).enqueue(LoggingStringCallback(success, failure))

    /** A body read within its cache time is served from the cache; otherwise it is fetched and cached. */
    @Suppress("UNCHECKED_CAST")
    fun getWithCache(url: String, success: (String) -> Unit, failure: (String) -> Unit) {
        val body = cache.decodeString(url, null)
        // The expiry is stored under the URL plus "#expiry". A body with no stored expiry reads 0
        // and is fetched again.
        if (body != null && cache.decodeLong("$url#expiry", 0L) > System.currentTimeMillis()) {
            success(body)
        } else {
            get(url, CacheWriteLambda(this, url, success) as (String) -> Unit, failure)
        }
    }

    fun writeCache(url: String, body: String, seconds: Int) {
        cache.encode(url, body)
        // The expiry is an absolute time in milliseconds: 60 seconds stored at time T gives T +
        // 60000. The Long multiply keeps large second counts from overflowing Int.
        cache.encode("$url#expiry", System.currentTimeMillis() + seconds * 1000L)
    }

    suspend fun getSuspend(url: String): String = suspendCancellableCoroutine { continuation ->
        client.newCall(request(url)).enqueue(ContinuationCallback(continuation))
    }

    fun downloadCover(context: Context, url: String, callback: (File) -> Unit) =
        client.newCall(request(url)).enqueue(CoverImageCallback(context, callback))
}
