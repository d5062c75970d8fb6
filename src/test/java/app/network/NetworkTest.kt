/*
 * Checks that ConnectivityNetworkMonitor reads connectivity from ConnectivityManager, reports
 * losses and regained networks through its lambda, and unregisters when stopped. It then checks
 * the message format of HttpException. The active network is first given the internet capability,
 * so the monitor starts out connected.
 */
package app.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import okhttp3.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @Test fun monitorAndHttpError() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val net = cm.activeNetwork!!
        // Without the internet capability on the active network, isConnected would start false.
        shadowOf(cm).setNetworkCapabilities(net, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NET_CAPABILITY_INTERNET) })
        val seen = ArrayList<Boolean>()
        val monitor = ConnectivityNetworkMonitor(cm) { seen += it }
        assertTrue(monitor.isConnected)
        // The monitor must register exactly one network callback, and the test drives that
        // callback directly.
        val callback = shadowOf(cm).networkCallbacks.single()
        callback.onLost(net)
        callback.onAvailable(net)
        // Losing and then regaining the network must report false, then true, in that order.
        assertEquals(listOf(false, true), seen)
        monitor.stop()
        // stop must remove the callback it registered.
        assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
        val r = Response.Builder().request(Request.Builder().url("http://h/").build())
            .protocol(Protocol.HTTP_1_1).code(404).message("Not Found").build()
        // The message joins the status code and reason as "HTTP 404: Not Found".
        assertEquals("HTTP 404: Not Found", HttpException(r).message)
    }
}
