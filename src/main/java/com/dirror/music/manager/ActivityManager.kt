/*
 * Lifecycle callbacks, registered by App, that keep the list of live activities: added on create,
 * removed on destroy. finishAll ends them all for exitApp, and startPersonalFm opens the player
 * sliding in from the bottom.
 */
package com.dirror.music.manager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.dirror.music.ui.player.PlayerActivity
import com.sayqz.tunefree.R

/** Keeps the open activities, so the app can end them all, and opens the player. */
class ActivityManager : Application.ActivityLifecycleCallbacks {
    val activities = ArrayList<Activity>()

    fun startPersonalFm(activity: Activity) {
        activity.startActivity(Intent(activity, PlayerActivity::class.java))
        // Must directly follow startActivity to apply to that transition.
        activity.overridePendingTransition(R.anim.anim_slide_enter_bottom, R.anim.anim_no_anim)
    }

    /**
     * Iterates over a copy, so removals through onActivityDestroyed cannot disturb the loop.
     */
    fun finishAll() = ArrayList(activities).forEach { it.finish() }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities.add(activity) }
    override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
