/*
 * View model that shares the navigation bar height between MainActivity's insets listener and the
 * drawer menu.
 */
package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
    /** Height of the navigation bar in pixels, from the window insets. */
    val navigationBarHeight = MutableLiveData<Int>()
}
