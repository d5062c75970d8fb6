/*
 * Application class that sets up shared state at process start. It stores itself as context,
 * initializes MMKV, loads the API server setting, tracks activities and binds MusicService, whose
 * controller lands in musicController. The companion holds these shared objects for the rest of
 * the app.
 */
package com.dirror.music

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import app.account.UserManager
import com.dirror.music.manager.ActivityManager
import com.dirror.music.manager.CloudMusicManager
import com.dirror.music.service.MusicService
import com.tencent.mmkv.MMKV

open class App : Application(), Configuration.Provider {

    /**
     * WorkManager takes its configuration from here, which is the default builder.
     */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        context = this
        // Must come before UserManager.load, which reads from MMKV.
        MMKV.initialize(this)
        UserManager.load()
        registerActivityLifecycleCallbacks(activityManager)
        bindService(Intent(this, MusicService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    companion object {
        lateinit var context: Context

        /** The bound service's controller; null until the service connects and after it stops. */
        @JvmField
        val musicController = MutableLiveData<MusicService.MusicController?>()

        val cloudMusicManager = CloudMusicManager()

        val activityManager = ActivityManager()

        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // A binder of any other type yields null instead of a cast failure.
                musicController.value = service as? MusicService.MusicController
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                musicController.value = null
            }
        }
    }
}
