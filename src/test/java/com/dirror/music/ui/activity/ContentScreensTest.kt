/*
 * Drives the app's content screens under Robolectric against the local API server and checks what
 * each screen shows once its network answers have arrived. Each test opens an activity through
 * open, then polls with waitFor until the view state it needs appears, so assertions run only
 * after the asynchronous answers reach the main looper. The comment test depends on its order of
 * steps: it first shows that an empty submit only toasts, then logs in so the server sees a
 * session cookie, and only then posts a comment.
 */
package com.dirror.music.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.account.UserManager
import app.fragment.GridListFragment
import app.main.MainActivity
import com.dirror.music.App
import com.dirror.music.ui.live.NeteaseCloudMusicApiActivity
import com.dirror.music.ui.playlist.SongPlaylistActivity
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    /**
     * Only Long, Int and String extras are handled; any other value reaches the String cast and
     * throws ClassCastException. The type checks pick the matching putExtra overload, so a Long
     * stays a Long for screens that read it with getLongExtra. setup() takes the activity through
     * create, start and resume before it is returned.
     */
    private inline fun <reified T : android.app.Activity> open(vararg extras: Pair<String, Any>): T {
        val intent = Intent(App.context, T::class.java)
        extras.forEach { (k, v) -> if (v is Long) intent.putExtra(k, v) else if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun commentNeedsTextAndATypedCommentReachesTheServer() {
        val activity = open<CommentActivity>("commentType" to 2, "id" to "103")
        activity.binding.actionButton.performClick()
        // The click can post its work, such as the toast, to the main looper, so the looper is
        // drained before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入", ShadowToast.getTextOfLatestToast())
        // The code must match a user's authCode on the server, or the answer is an error and no
        // cookie is stored. Posting a comment needs a session, so waitFor blocks until UserManager
        // holds the cookie.
        App.cloudMusicManager.login("${UserManager.apiBaseUrl}/login/code?code=Z9Y8X7", UserManager::login) {}
        waitFor { UserManager.hasCookie() }
        activity.binding.queryField.setText("海浪真好听")
        activity.binding.actionButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "评论成功" }
        // A fresh activity for the same song fetches the list again, so the check covers what the
        // server stored, not what the first screen drew.
        val again = open<CommentActivity>("commentType" to 2, "id" to "103")
        waitFor { (again.binding.resultList.adapter?.itemCount ?: 0) > 0 }
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !!
        // would then throw, so this expects every row to be bound.
        val lines = (0 until again.binding.resultList.adapter!!.itemCount).map {
            again.binding.resultList.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(android.R.id.text2).text
        }
        assertTrue(lines.contains("海浪真好听"))
    }

    @Test
    fun artistShowsNameAndDescriptionOrThePlaceholder() {
        // The second artist is expected to have no description, so that screen must fall back to
        // the placeholder. The description is read from coverView cast to TextView.
        val artist = open<ArtistActivity>("id" to 1L)
        waitFor { (artist.binding.coverView as TextView).text.isNotEmpty() }
        assertEquals("来自山里的独立音乐人。", (artist.binding.coverView as TextView).text)
        val other = open<ArtistActivity>("id" to 2L)
        waitFor { (other.binding.coverView as TextView).text.isNotEmpty() }
        assertEquals("暂无介绍", (other.binding.coverView as TextView).text)
    }

    @Test
    fun searchHintIsTheDefaultKeyword() {
        val search = open<SearchActivity>()
        // The server picks the song with the most comments. showKeyword joins its name and artists
        // with " - " and becomes the hint, while realKeyword is the name alone.
        waitFor { search.realKeyword.isNotEmpty() }
        assertEquals("潮汐 - 海潮", search.binding.queryField.hint)
        assertEquals("潮汐", search.realKeyword)
    }

    @Test
    fun userPageShowsTheFormattedTexts() {
        val user = open<UserActivity>("uid" to 1001L)
        // tvFollows is the field waited on, and then all five formatted texts for uid 1001 are
        // compared in one list.
        waitFor { user.binding.tvFollows.text.isNotEmpty() }
        val b = user.binding
        assertEquals(listOf("晴天", "UID 1001", "累计听歌 250 首", "爱听歌的人", "关注 3    粉丝 10"),
            listOf(b.tvNickname, b.tvUid, b.tvListenSongs, b.tvSignature, b.tvFollows).map { it.text.toString() })
    }

    @Test
    fun gridListShowsThePlaylistsInTwoColumns() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 1 of the pager is expected to hold GridListFragment; passing false makes the switch
        // immediate, with no scroll animation.
        main.binding.pager.setCurrentItem(1, false)
        // _binding is null until the fragment's view exists, hence the safe calls while polling
        // for a list that has an adapter.
        waitFor { main.supportFragmentManager.fragments.any { it is GridListFragment && it._binding?.listView?.adapter != null } }
        val list = main.supportFragmentManager.fragments.filterIsInstance<GridListFragment>().first()._binding!!.listView
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun refreshListsThePlaylistSongs() {
        val playlist = open<SongPlaylistActivity>("id" to 11L, "name" to "清晨")
        // The waitFor is itself the assertion: it throws AssertionError after ten seconds unless
        // the list reaches exactly three songs.
        waitFor { playlist.binding.listView.adapter?.itemCount == 3 }
    }

    @Test
    fun apiPageLinkOpensTheBrowser() {
        val page = open<NeteaseCloudMusicApiActivity>()
        // The input field starts with the current API base URL. nextStartedActivity returns the
        // intent that the click tried to start, without leaving this activity.
        assertEquals(UserManager.apiBaseUrl, page.binding.inputField.text.toString())
        page.binding.statusText.performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://github.com/Binaryify/NeteaseCloudMusicApi", intent.dataString)
    }
}
