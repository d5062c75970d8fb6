/*
 * Builds the comment, search, artist, user and titled screens. Each one sets its layout, wraps its
 * views in a binding object, asks App.cloudMusicManager for data, and moves back to the main
 * thread before touching views. Results go either straight into a LineAdapter or through
 * ResultDispatcher with a per-screen code. Comment and search share one layout through
 * searchBinding. TitleActivity subclasses differ only by title, except SettingsActivity, which
 * adds one row.
 */
package com.dirror.music.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LineAdapter
import app.binding.MultiViewBinding
import app.binding.PlayerBarBinding
import app.binding.SearchBinding
import app.binding.UserBinding
import app.callbacks.ClickHandler
import app.callbacks.ResultDispatcher
import app.main.attach
import app.ui.util.AppUtils
import com.dirror.music.App
import com.dirror.music.ui.live.NeteaseCloudMusicApiActivity
import com.dirror.music.widget.TitleBarLayout
import com.sayqz.tunefree.R

/** Binds the comment and search screens, which share one layout. */
private fun AppCompatActivity.searchBinding(action: String): SearchBinding {
    // Must come first, because the findViewById calls below look in this layout.
    setContentView(R.layout.activity_search)
    val binding = SearchBinding(
        findViewById(R.id.rootLayout), findViewById(R.id.btnAction), findViewById(R.id.contentLayout),
        findViewById(R.id.etQuery), findViewById(R.id.rvResult)
    )
    // action is the button label, so the two screens differ only in text and handlers.
    binding.actionButton.text = action
    binding.resultList.layoutManager = LinearLayoutManager(this)
    return binding
}

/** A song's comments; a typed comment is sent to the server. */
class CommentActivity : AppCompatActivity() {
    lateinit var binding: SearchBinding

    @JvmField
    var commentType = 0

    lateinit var id: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = searchBinding("发送")
        commentType = intent.getIntExtra("commentType", 0)
        // A missing id becomes empty, and the comments request still goes out with it.
        id = intent.getStringExtra("id") ?: ""
        // The send button's taps go to ClickHandler with code 0.
        binding.actionButton.setOnClickListener(ClickHandler(this, 0))
        App.cloudMusicManager.getComments(id) { data ->
            AppUtils.runOnMainThread {
                // Each row shows the commenter's nickname and the content as a pair.
                binding.resultList.adapter = LineAdapter(data.comments, { it.user.nickname to it.content })
            }
        }
    }

    companion object {
        @JvmField
        var classInitMarker = 0
    }
}

/** Search: the hint is the server's default keyword, which an empty search uses. */
class SearchActivity : AppCompatActivity() {
    lateinit var binding: SearchBinding

    @JvmField
    var realKeyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = searchBinding("搜索")
        binding.actionButton.setOnClickListener {
            // ifEmpty swaps in realKeyword only for an empty field; a field of spaces is searched
            // as typed.
            val keyword = binding.queryField.text.toString().ifEmpty { realKeyword }
            App.cloudMusicManager.search(keyword) { songs ->
                AppUtils.runOnMainThread { binding.resultList.adapter = LineAdapter.songs(this, songs) }
            }
        }
        // The default-keyword reply goes to ResultDispatcher with code 2 on the main thread.
        App.cloudMusicManager.getSearchDefault { AppUtils.runOnMainThread(ResultDispatcher(this, it, 2)) }
    }
}

/** An artist's name and description, and their songs. */
class ArtistActivity : AppCompatActivity() {
    lateinit var binding: MultiViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_artist)
        val playerBar = PlayerBarBinding.bind(findViewById(R.id.playerBar))
        val songs = findViewById<RecyclerView>(R.id.rvSongs)
        binding = MultiViewBinding(findViewById(R.id.rootLayout), playerBar, songs, findViewById(R.id.titleBar), findViewById(R.id.tvDescription))
        playerBar.attach(this)
        songs.layoutManager = LinearLayoutManager(this)
        // A missing id becomes 0.
        App.cloudMusicManager.getArtist(intent.getLongExtra("id", 0L)) { data ->
            AppUtils.runOnMainThread(ResultDispatcher(this, data, 0))
            AppUtils.runOnMainThread { songs.adapter = LineAdapter.songs(this, data.hotSongs ?: ArrayList()) }
        }
    }
}

/** A user's page. */
class UserActivity : AppCompatActivity() {
    lateinit var binding: UserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)
        binding = UserBinding(
            findViewById(R.id.rootLayout), findViewById(R.id.ivBackground), findViewById(R.id.ivCover), findViewById(R.id.tvNickname),
            findViewById(R.id.tvUid), findViewById(R.id.tvListenSongs), findViewById(R.id.tvSignature), findViewById(R.id.tvFollows)
        )
        // The user reply goes to ResultDispatcher with code 3 on the main thread; a missing uid
        // becomes 0.
        App.cloudMusicManager.getUserDetail(intent.getLongExtra("uid", 0L)) { AppUtils.runOnMainThread(ResultDispatcher(it, this, 3)) }
    }
}

/** A screen with its title. */
open class TitleActivity(private val pageTitle: String) : AppCompatActivity() {
    /**
     * Subclasses that add views call super first, since it sets the layout they look up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_title)
        findViewById<TitleBarLayout>(R.id.titleBar).setTitleBarText(pageTitle)
    }
}

/** Settings: the API server row opens its page. */
class SettingsActivity : TitleActivity("设置") {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // tvItem must exist in activity_title, the layout that TitleActivity sets.
        findViewById<TextView>(R.id.tvItem).apply {
            text = "自定义 API"
            setOnClickListener { startActivity(Intent(context, NeteaseCloudMusicApiActivity::class.java)) }
        }
    }
}

class AboutActivity : TitleActivity("关于")

class DownloadActivity : TitleActivity("下载列表")

class SponsorActivity : TitleActivity("赞赏列表")
