/*
 * Actions for the drawer menu's rows. Each opener starts one screen from the given activity, and
 * exitApp shuts down playback and the app. exitApp relies on the shared objects in App's
 * companion, so App.onCreate must have run first.
 */
package app.menu

import android.app.Activity
import android.content.Intent
import com.dirror.music.App
import com.dirror.music.service.MusicService
import com.dirror.music.ui.activity.AboutActivity
import com.dirror.music.ui.activity.DownloadActivity
import com.dirror.music.ui.activity.LoginActivity3
import com.dirror.music.ui.activity.SettingsActivity
import com.dirror.music.ui.activity.SponsorActivity
import extensions.musicService

/** The actions of the drawer menu's rows. */
object MenuScreenUpdate {
    fun settings(activity: Activity) = activity.startActivity(Intent(activity, SettingsActivity::class.java))

    fun about(activity: Activity) = activity.startActivity(Intent(activity, AboutActivity::class.java))

    fun downloads(activity: Activity) = activity.startActivity(Intent(activity, DownloadActivity::class.java))

    fun sponsors(activity: Activity) = activity.startActivity(Intent(activity, SponsorActivity::class.java))

    fun login(activity: Activity) = activity.startActivity(Intent(activity, LoginActivity3::class.java))

    /** Stops the music service and ends every activity. */
    fun exitApp() {
        App.musicService?.stop()
        // Unbinding with App.connection drops the bind made at startup, so the following
        // stopService can end the service.
        App.context.unbindService(App.connection)
        App.context.stopService(Intent(App.context, MusicService::class.java))
        // Set by hand because unbinding does not call onServiceDisconnected, and observers such as
        // the player bar must see null.
        App.musicController.value = null
        App.activityManager.finishAll()
    }
}
