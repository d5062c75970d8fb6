/*
 * Runs end-to-end playback flows through the bound music service and real activities and dialogs.
 * The flows cover playing from a playlist, clearing the queue, the sleep timer, the slider reset,
 * personal FM and lyric translation. Each test first waits for App.musicService to be bound. Many
 * steps poll with waitFor because loading and playback happen asynchronously against the test
 * server. The sleep timer test shuts the service down, so the controller is always read fresh from
 * App.
 */
package com.dirror.music.service

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.account.UserManager
import app.dialog.MenuDialog
import app.dialog.PlaylistDialog
import app.dialog.SleepTimerDialog
import app.main.MainActivity
import app.ui.util.AppUtils
import app.widget.HomeCard
import com.dirror.music.App
import com.dirror.music.music.standard.data.StandardSongData
import com.dirror.music.ui.player.PlayerActivity
import com.dirror.music.ui.playlist.SongPlaylistActivity
import com.sayqz.tunefree.R
import extensions.musicService
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /**
     * Read through a getter on every use, because the service can be torn down during a test.
     */
    private val controller get() = App.musicService!!

    /**
     * Two sample songs, with ids 101 and 103, are used to start playback directly.
     */
    private val songs = arrayListOf(StandardSongData("101", "晨光", null, null), StandardSongData("103", "潮汐", null, null))

    @Before
    fun bind() = waitFor { App.musicService != null }

    /**
     * Plays the first sample song inside the two-song list, waits until playback starts, then
     * opens the player screen over it.
     */
    private fun playFirst(): PlayerActivity {
        AppUtils.playSongInList(null, songs[0], songs, false)
        waitFor { controller.isPlaying.value == true }
        return Robolectric.buildActivity(PlayerActivity::class.java).setup().get()
    }

    @Test
    fun songFromAListPlaysAndTappingItAgainOpensThePlayer() {
        // Playlist 12 is loaded from the test server and must show two rows before a row is
        // tapped.
        val list = Robolectric.buildActivity(SongPlaylistActivity::class.java, Intent(App.context, SongPlaylistActivity::class.java).putExtra("id", 12L)).setup().get()
        waitFor { list.binding.listView.adapter?.itemCount == 2 }
        list.binding.listView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { controller.isPlaying.value == true }
        // Tapping row 1 must play song 105 at queue index 1.
        assertEquals("105", controller.playingSong.value!!.id)
        assertEquals(1, controller.getPlayingIndex())
        // Tapping the song that is already playing opens the player instead of restarting it.
        list.binding.listView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(PlayerActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun clearingTheQueueEmptiesIt() {
        val player = playFirst()
        val dialog = PlaylistDialog(player)
        dialog.findViewById<View>(R.id.btnClear).performClick()
        assertTrue(controller.getPlaylist().isEmpty())
        // The dialog title shows the queue size, and after clearing it reads 0.
        assertEquals("播放列表（0）", dialog.findViewById<TextView>(R.id.tvTitle).text)
    }

    @Test
    fun sleepTimerStopsPlaybackAndClosesTheApp() {
        // Test WorkManager is set up first so the timer's delayed work can be triggered by hand.
        WorkManagerTestInitHelper.initializeTestWorkManager(App.context)
        val player = playFirst()
        player.findViewById<View>(R.id.btnTimer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = player.supportFragmentManager.findFragmentByTag("sleep_timer") as SleepTimerDialog
        dialog.hourView.value = 1
        dialog.minuteView.value = 30
        dialog.requireView().findViewById<View>(R.id.btnOk).performClick()
        // 1 hour and 30 minutes is stored as 90 minutes and confirmed in a toast.
        assertEquals("设置成功，将于1 小时 30 分钟后关闭 ", ShadowToast.getTextOfLatestToast())
        assertEquals(90, controller.musicService.sleepTimerMinutes)
        val work = WorkManager.getInstance(App.context).getWorkInfosByTag("lbccc").get().single()
        // Marking the delay as met runs the tagged work, which must finish the player and unbind
        // the service.
        WorkManagerTestInitHelper.getTestDriver(App.context)!!.setInitialDelayMet(work.id)
        waitFor { player.isFinishing }
        assertNull(App.musicService)
    }

    @Test
    fun menuOpensTheSliderWhoseResetGives45() {
        val menu = MenuDialog(App.context)
        menu.findViewById<View>(R.id.tvSlider).performClick()
        val slider = ShadowDialog.getLatestDialog()
        val seekBar = slider.findViewById<SeekBar>(R.id.seekBar)
        seekBar.progress = 10
        slider.findViewById<View>(R.id.btnReset).performClick()
        // Reset must move the bar back to 45, whatever it was set to before, and the value label
        // must show the same number.
        assertEquals(45, seekBar.progress)
        assertEquals("45", slider.findViewById<TextView>(R.id.tvValue).text)
    }

    @Test
    fun personalFmNeedsACookieAndThenPlaysFmSongs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = HomeCard(main, null)
        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without a login cookie the FM card only shows an error toast with code 2.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("错误代码：2"))
        App.cloudMusicManager.login("${UserManager.apiBaseUrl}/login/code?code=A1B2C3", UserManager::login) {}
        waitFor { UserManager.hasCookie() }
        card.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        // After logging in, the click opens the player and loads an FM queue of three songs in
        // personal FM mode.
        waitFor { controller.getPlaylist().size == 3 && controller.isPlaying.value == true }
        assertEquals(true, controller.personFmMode.value)
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        val cover = player.findViewById<ImageView>(R.id.ivCover)
        // Waits until the downloaded 64 px cover has replaced the placeholder.
        waitFor { (cover.drawable as BitmapDrawable).bitmap.width == 64 }
        assertEquals(controller.playingSong.value!!.name, player.findViewById<TextView>(R.id.tvName).text)
    }

    @Test
    fun lyricTranslationShowsOnlyWhenSwitchedOn() {
        val player = playFirst()
        val translation = player.findViewById<TextView>(R.id.tvTranslation)
        waitFor { player.findViewById<TextView>(R.id.tvLyric).text.isNotEmpty() }
        // Translation stays empty while lyrics are shown, until the switch is turned on.
        assertEquals("", translation.text)
        player.findViewById<View>(R.id.btnTranslation).performClick()
        waitFor { translation.text.isNotEmpty() }
        assertTrue(translation.text.contains("Morning light"))
    }
}
