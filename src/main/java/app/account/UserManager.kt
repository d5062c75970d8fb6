/*
 * Holds the API base URL, the login cookie and uid, and per-host redirects, all stored in the
 * default MMKV instance, which App initializes before load runs at startup. apiBaseUrl lives in
 * memory and is written back by setApiServer. Cookie and uid are read from storage on each access,
 * so a login stored by login or finishLogin is seen at once.
 */
package app.account

import android.app.Activity
import app.ui.util.AppUtils
import com.tencent.mmkv.MMKV
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** The API server setting and the logged-in account, kept in MMKV so they survive a restart. */
object UserManager {
    private const val DEFAULT_API = "http://localhost:3000"

    @JvmField
    var apiBaseUrl = DEFAULT_API

    private val mmkv get() = MMKV.defaultMMKV()

    val cookie: String get() = mmkv.decodeString("cookie", "")!!

    val uid: Long get() = mmkv.decodeLong("uid", 0L)

    fun load() {
        apiBaseUrl = mmkv.decodeString("api_base_url", DEFAULT_API)!!
    }

    fun setApiServer(url: String) {
        // Trailing slashes are dropped, so a URL ending in "3000/" is kept as "3000", and paths
        // that callers append starting with "/" stay single.
        apiBaseUrl = url.trimEnd('/')
        mmkv.encode("api_base_url", apiBaseUrl)
    }

    /** Sends requests for [host] to [baseUrl] instead, e.g. to a server on this machine. */
    fun setHostAlias(host: String, baseUrl: String) = mmkv.encode("host:$host", baseUrl)

    fun resolve(url: HttpUrl): HttpUrl {
        // With no alias stored for the host, the URL comes back unchanged. Otherwise only scheme,
        // host and port are swapped, and the path and query are kept as they were.
        val base = mmkv.decodeString("host:${url.host}", null)?.toHttpUrl() ?: return url
        return url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
    }

    fun hasCookie() = cookie.isNotEmpty()

    fun login(cookie: String, uid: Long) {
        mmkv.encode("cookie", cookie)
        mmkv.encode("uid", uid)
    }

    /** Keeps a login and ends the login screen with its result. */
    fun finishLogin(activity: Activity, cookie: String, uid: Long) {
        login(cookie, uid)
        AppUtils.showToast("登录成功")
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
