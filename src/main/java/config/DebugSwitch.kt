/*
 * Checks the debuggable flag of App.context on every call; infix and binds before !=.
 */
package config

import android.content.pm.ApplicationInfo
import com.dirror.music.App

/** Debug logging is on for debuggable builds. */
object DebugSwitch {
    fun isEnabled(): Boolean = App.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
