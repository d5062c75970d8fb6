/*
 * Keeps one MediaPlayer for the service's whole life and exposes the queue and its state through
 * the MusicController binder. A song is chosen with playMusic, which records it, fetches its
 * stream URL, then on the main thread resets and prepares the player. The prepared listener starts
 * playback, and the completion listener picks the next song, so playback continues on its own.
 * playingSong and isPlaying are LiveData that screens observe, and the controller assigns them
 * with the value setter, so its methods must be called on the main thread.
 */
package com.dirror.music.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import app.ui.util.AppUtils
import com.dirror.music.App
import com.dirror.music.music.standard.data.StandardSongData

/** Plays the queue with Android's MediaPlayer; activities reach it through [MusicController]. */
class MusicService : Service() {
    /** Minutes of the sleep timer that was set last. */
    @JvmField
    var sleepTimerMinutes = 0

    private val player = MediaPlayer()

    private val controller = MusicController()

    /**
     * Every bind returns the same controller, so all screens share one queue and one state.
     */
    override fun onBind(intent: Intent?): IBinder = controller

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    /**
     * Inner, so it reaches the service's player; musicService hands the service itself to callers.
     */
    inner class MusicController : Binder() {
        @JvmField
        val musicService = this@MusicService

        /** On while the queue is the personal FM list. */
        @JvmField
        val personFmMode = MutableLiveData(false)

        val playingSong = MutableLiveData<StandardSongData?>(null)

        val isPlaying = MutableLiveData(false)

        private var playlist = ArrayList<StandardSongData>()

        private var playingIndex = 0

        private var shuffle = false

        init {
            // prepareAsync returns at once, so playback starts and isPlaying turns true only here,
            // once preparing ends.
            player.setOnPreparedListener { it.start(); isPlaying.value = true }
            player.setOnCompletionListener {
                // Shuffle picks any index, the current one included; otherwise the index wraps,
                // e.g. with 3 songs at index 2, (2 + 1) % 3 = 0. The current shuffle flag is
                // passed on, so the mode persists.
                if (playlist.isNotEmpty()) playMusic(playlist[if (shuffle) playlist.indices.random() else (playingIndex + 1) % playlist.size], shuffle)
            }
        }

        fun getPlaylist() = playlist

        fun getPlayingIndex() = playingIndex

        /**
         * Replaces the queue without touching playingIndex, which playMusic recomputes on the next
         * call.
         */
        fun setPlaylist(list: ArrayList<StandardSongData>) {
            playlist = list
        }

        fun clearPlaylist() {
            playlist = ArrayList()
            playingIndex = 0
            stop()
        }

        /** Leaves personal FM: its songs are a temporary list that a song from another list replaces. */
        fun removeTempTopList(refresh: Boolean) {
            if (personFmMode.value == true) {
                personFmMode.value = false
                playlist = ArrayList()
                // With refresh, observers see no current song; the player itself is not stopped
                // here.
                if (refresh) playingSong.value = null
            }
        }

        fun playMusic(song: StandardSongData?, shuffle: Boolean) {
            song ?: return
            this.shuffle = shuffle
            // A song not in the queue gives indexOf -1, which is clamped to 0.
            playingIndex = playlist.indexOf(song).coerceAtLeast(0)
            // Set before the URL arrives, so the check below can tell whether another song was
            // chosen meanwhile.
            playingSong.value = song
            App.cloudMusicManager.getSongUrl(song.id) { url ->
                AppUtils.runOnMainThread {
                    // Drops a URL that arrives after a newer playMusic call.
                    if (playingSong.value == song) {
                        // reset is needed before setDataSource on a player that already has a
                        // source.
                        player.reset()
                        player.setDataSource(url)
                        player.prepareAsync()
                    }
                }
            }
        }

        fun playOrPause() {
            // Starts only when a song is set; isPlaying is read back from the player afterward.
            if (player.isPlaying) player.pause() else if (playingSong.value != null) player.start()
            isPlaying.value = player.isPlaying
        }

        fun stop() {
            // Does not reset the player; a later playMusic resets it before loading.
            if (player.isPlaying) player.stop()
            isPlaying.value = false
            playingSong.value = null
        }

        /** Personal FM fills the queue with the server's FM songs and plays the first. */
        fun setPersonFm(on: Boolean) {
            personFmMode.value = on
            // Turning off only clears the flag and leaves the queue. An empty FM reply gives null,
            // which playMusic ignores.
            if (on) App.cloudMusicManager.getPersonalFm { songs ->
                AppUtils.runOnMainThread {
                    playlist = songs
                    playMusic(songs.firstOrNull(), false)
                }
            }
        }
    }
}
