/*
 * The playlist screen's view model holds its songs in LiveData. PlaylistLoadTask is a Kotlin
 * function object that requests the songs for the activity's playlistId and passes them, with that
 * view model, to ResultDispatcher on the main thread.
 */
package app.playlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.callbacks.ResultDispatcher
import app.ui.util.AppUtils
import com.dirror.music.App
import com.dirror.music.music.standard.data.StandardSongData
import com.dirror.music.ui.playlist.SongPlaylistActivity

class PlaylistViewModel : ViewModel() {
    @JvmField
    val songList = MutableLiveData<ArrayList<StandardSongData>>()
}

/** Loads the activity's playlist; the songs arrive in its view model through ResultDispatcher kind 6. */
class PlaylistLoadTask(private val activity: SongPlaylistActivity) : () -> Unit {
    override fun invoke() = App.cloudMusicManager.getPlaylistSongs(activity.playlistId) {
        AppUtils.runOnMainThread(ResultDispatcher(activity.viewModel, it, 6))
    }
}
