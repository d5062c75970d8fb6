/*
 * Main screen and its player bar. onCreate inflates the layout, builds MainBinding from its views,
 * fills the drawer with the composed menu, and feeds the navigation bar height into MainViewModel.
 * It also wires the avatar and close icons to the drawer and sets up a two-page pager with
 * matching tabs. attach links the player bar to the music service and follows App.musicController,
 * so the bar updates whenever a controller connects.
 */
package app.main

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.MainBinding
import app.binding.PlayerBarBinding
import app.dialog.PlaylistDialog
import app.fragment.GridListFragment
import app.fragment.HomeFragment
import app.menu.menuScreen
import com.dirror.music.App
import com.dirror.music.ui.player.PlayerActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.sayqz.tunefree.R
import extensions.musicService

class MainActivity : AppCompatActivity() {
    lateinit var binding: MainBinding

    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val root = findViewById<DrawerLayout>(R.id.navDrawer)
        binding = MainBinding(
            root, findViewById(R.id.blurView), findViewById(R.id.composeView), root, findViewById(R.id.backgroundImage),
            findViewById(R.id.avatarImage), findViewById(R.id.closeIcon), PlayerBarBinding.bind(findViewById(R.id.playerBar)),
            findViewById(R.id.tabLayout), findViewById(R.id.contentLayout), findViewById(R.id.pager)
        )
        binding.composeView.setContent { menuScreen(this, mainViewModel) }
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            mainViewModel.navigationBarHeight.value = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            insets
        }
        binding.avatarImage.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.closeIcon.setOnClickListener { binding.drawerLayout.closeDrawer(GravityCompat.START) }
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            // Two pages: position 0 is HomeFragment and any other position is GridListFragment.
            // FragmentStateAdapter may destroy and recreate them as pages scroll.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = if (position == 0) HomeFragment() else GridListFragment()
        }
        // Tab titles use the same position split as createFragment, so the two must change
        // together.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position -> tab.text = if (position == 0) "首页" else "歌单" }.attach()
        binding.playerBar.attach(this)
    }
}

/** The player bar: the playing song's title, play and pause, the queue, and the cover to the player. */
fun PlayerBarBinding.attach(activity: AppCompatActivity) {
    // With no connected service, the tap does nothing.
    startPauseView.setOnClickListener { App.musicService?.playOrPause() }
    playQueueView.setOnClickListener { PlaylistDialog(activity).show() }
    coverCard.setOnClickListener { activity.startActivity(Intent(activity, PlayerActivity::class.java)) }
    // Each new controller adds observers on its playingSong and isPlaying, with the activity as
    // owner, so they stop with it. A null controller adds none, and a missing song shows an empty
    // title.
    App.musicController.observe(activity) { controller ->
        controller?.playingSong?.observe(activity) { (titleText as TextView).text = it?.name ?: "" }
        controller?.isPlaying?.observe(activity) {
            (startPauseView as ImageView).setImageResource(if (it) R.drawable.ic_pause else R.drawable.ic_play)
        }
    }
}
