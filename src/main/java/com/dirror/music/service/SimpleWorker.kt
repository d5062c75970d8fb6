/*
 * Runs at the end of the sleep timer: doWork posts MenuScreenUpdate.exitApp to the main thread and
 * reports success at once, without waiting for the exit.
 */
package com.dirror.music.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.menu.MenuScreenUpdate
import app.ui.util.AppUtils

/** The sleep timer's work: when it runs, playback stops and the app closes. */
class SimpleWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        AppUtils.runOnMainThread { MenuScreenUpdate.exitApp() }
        return Result.success()
    }
}
