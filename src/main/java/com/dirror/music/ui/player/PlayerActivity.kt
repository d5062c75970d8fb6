/*
 * PlayerActivity follows the bound controller through App.musicController. Every playingSong
 * change redraws the name and artists, loads the lyric and downloads the cover, and isPlaying
 * flips the play button's label. PlayerViewModel keeps the last lyric reply, so toggling the
 * translation can hand it to ResultDispatcher with code 5 again without another request. The
 * activity shows lyricViewData in two text views. The buttons open comments, the first artist, the
 * menu, the queue and the sleep timer, and the song-based ones use the song that was shown last.
 */
package com.dirror.music.ui.player

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.ResultDispatcher
import app.dialog.MenuDialog
import app.dialog.PlaylistDialog
import app.dialog.SleepTimerDialog
import app.ui.util.AppUtils
import cache.HttpClient
import com.dirror.music.App
import com.dirror.music.data.LyricViewData
import com.dirror.music.music.netease.data.LyricData
import com.dirror.music.music.standard.data.StandardSongData
import com.dirror.music.ui.activity.ArtistActivity
import com.dirror.music.ui.activity.CommentActivity
import com.sayqz.tunefree.R
import extensions.musicService
import kotlinx.coroutines.launch

class PlayerViewModel : ViewModel() {
    @JvmField
    val _lyricViewData = MutableLiveData<LyricViewData>()

    /** Whether the lyric view shows the translation too. */
    val lyricTranslation = MutableLiveData(false)

    val lyricViewData = MutableLiveData<LyricViewData>()

    /**
     * The last lyric reply, kept so toggleTranslation can redraw without fetching again.
     */
    private var lyric: LyricData? = null

    fun loadLyric(id: String) = viewModelScope.launch {
        // A failed request is swallowed, and the previous lyric stays.
        runCatching { App.cloudMusicManager.getLyric(id) }.onSuccess {
            lyric = it
            showLyric()
        }
    }

    /**
     * Does nothing while the lyric is null; otherwise the reply goes to ResultDispatcher with code
     * 5 on the main thread.
     */
    private fun showLyric() = lyric?.let { AppUtils.runOnMainThread(ResultDispatcher(this, it, 5)) }

    fun toggleTranslation() {
        // Null counts as off, so the first toggle turns the translation on.
        lyricTranslation.value = lyricTranslation.value != true
        showLyric()
    }
}

/** The playing song with its cover and lyrics, and the player's controls. */
class PlayerActivity : AppCompatActivity() {
    val viewModel: PlayerViewModel by viewModels()

    private var song: StandardSongData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        val play = findViewById<Button>(R.id.btnPlay)
        // Runs for each controller value; the inner observers follow that controller's song and
        // play state.
        App.musicController.observe(this) { controller ->
            controller?.playingSong?.observe(this) { show(it) }
            controller?.isPlaying?.observe(this) { play.text = if (it) "暂停" else "播放" }
        }
        viewModel.lyricViewData.observe(this) {
            findViewById<TextView>(R.id.tvLyric).text = it.lyric
            findViewById<TextView>(R.id.tvTranslation).text = it.second
        }
        // The controller is null while the service is not bound, and then the tap does nothing.
        play.setOnClickListener { App.musicService?.playOrPause() }
        click(R.id.btnTranslation) { viewModel.toggleTranslation() }
        click(R.id.btnComment) {
            // Passes commentType 2 with the song id; with no song shown, nothing opens.
            song?.let { startActivity(Intent(this, CommentActivity::class.java).putExtra("commentType", 2).putExtra("id", it.id)) }
        }
        click(R.id.tvArtist) {
            // Only the first artist opens; a song without artists ignores the tap.
            song?.artists?.firstOrNull()?.let { startActivity(Intent(this, ArtistActivity::class.java).putExtra("id", it.artistId)) }
        }
        click(R.id.btnMenu) { MenuDialog(this).show() }
        click(R.id.btnQueue) { PlaylistDialog(this).show() }
        click(R.id.btnTimer) { SleepTimerDialog().show(supportFragmentManager, "sleep_timer") }
    }

    /**
     * Wraps the action so call sites can pass a plain lambda.
     */
    private fun click(id: Int, action: () -> Unit) = findViewById<View>(id).setOnClickListener { action() }

    private fun show(song: StandardSongData?) {
        this.song = song
        findViewById<TextView>(R.id.tvName).text = song?.name
        // A null song or null artists give an empty list, so the text still updates.
        findViewById<TextView>(R.id.tvArtist).text = AppUtils.artistsToString(song?.artists ?: ArrayList<Any>())
        // Name and artists are cleared above even when no song plays; lyric and cover load only
        // for a song.
        song ?: return
        viewModel.loadLyric(song.id)
        song.imageUrl?.let { url ->
            HttpClient.downloadCover(this, url) { file ->
                AppUtils.runOnMainThread { findViewById<ImageView>(R.id.ivCover).setImageURI(Uri.fromFile(file)) }
            }
        }
    }
}
