/*
 * Shows a playlist under the title taken from the launching intent. PlaylistViewModel's songList
 * feeds a LineAdapter, and the refresh text passes its taps to ClickHandler with code -1. The
 * observer is registered first, and then performClick triggers the first load through that same
 * handler, so opening the screen and pressing refresh take one path.
 */
package com.dirror.music.ui.playlist

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LineAdapter
import app.binding.BlurListBinding
import app.binding.PlayerBarBinding
import app.callbacks.ClickHandler
import app.main.attach
import app.playlist.PlaylistViewModel
import com.sayqz.tunefree.R

/** A playlist's songs; the refresh control (re)loads them, and a tap plays one. */
class SongPlaylistActivity : AppCompatActivity() {
    lateinit var binding: BlurListBinding

    val viewModel: PlaylistViewModel by viewModels()

    /**
     * Read from the intent on each access; a missing id gives 0.
     */
    val playlistId get() = intent.getLongExtra("id", 0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_song_playlist)
        val playerBar = PlayerBarBinding.bind(findViewById(R.id.playerBar))
        binding = BlurListBinding(findViewById(R.id.rootLayout), findViewById(R.id.blurView), playerBar, findViewById(R.id.rvSongs), findViewById(R.id.tvTitle), findViewById(R.id.tvRefresh))
        playerBar.attach(this)
        binding.titleText.text = intent.getStringExtra("name")
        binding.listView.layoutManager = LinearLayoutManager(this)
        // Each new list replaces the adapter instead of updating it.
        viewModel.songList.observe(this) { binding.listView.adapter = LineAdapter.songs(this, it) }
        binding.subtitleText.setOnClickListener(ClickHandler(this, -1))
        binding.subtitleText.performClick()
    }

    companion object {
        @JvmField
        var classInitMarker = 0
    }
}
