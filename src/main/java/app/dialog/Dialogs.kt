/*
 * Dialogs of the player. Each plain Dialog inflates its layout in init and sends button clicks to
 * a ClickHandler built with the dialog and a number choosing the action, so the actions live
 * outside these classes. PlaylistDialog lists the service's queue through LineAdapter.songs.
 * SleepTimerDialog is a DialogFragment whose pickers are lateinit and exist only after
 * onCreateView.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LineAdapter
import app.binding.ListTitleBinding
import app.callbacks.ClickHandler
import com.dirror.music.App
import com.dirror.music.ui.wheelView.view.ScrollPickerView
import com.sayqz.tunefree.R
import extensions.musicService

/** The player's menu. */
class MenuDialog(context: Context) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_menu)
        findViewById<View>(R.id.tvSlider).setOnClickListener(ClickHandler(this, 6))
    }

    companion object {
        @JvmField
        var classInitMarker = 0
    }
}

/** A value on a slider, shown beside it; reset sets 45. */
class SliderDialog(context: Context) : Dialog(context) {
    private val seekBar: SeekBar

    init {
        setContentView(R.layout.dialog_slider)
        seekBar = findViewById(R.id.seekBar)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Fires for drags and for programmatic changes alike, so the shown number tracks
                // the bar however it moves.
                findViewById<TextView>(R.id.tvValue).text = progress.toString()
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        findViewById<View>(R.id.btnReset).setOnClickListener(ClickHandler(this, 8))
        // Comes after the listener is attached, so 45 already reaches the value text when the
        // dialog opens.
        setValue(45)
    }

    fun setValue(value: Int) {
        seekBar.progress = value
    }

    companion object {
        @JvmField
        var classInitMarker = 0
    }
}

/** The play queue; clearing empties it. */
class PlaylistDialog(context: Context) : Dialog(context) {
    private val binding: ListTitleBinding

    init {
        setContentView(R.layout.dialog_playlist)
        // The binding is built from the layout's own views, so dialog_playlist must contain
        // rootLayout, rvList and tvTitle.
        binding = ListTitleBinding(findViewById(R.id.rootLayout), findViewById(R.id.rvList), findViewById(R.id.tvTitle))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        findViewById<View>(R.id.btnClear).setOnClickListener(ClickHandler(this, 7))
        refreshList()
    }

    fun refreshList() {
        // With no bound service, the dialog shows an empty list and a count of 0 instead of
        // failing.
        val list = App.musicService?.getPlaylist() ?: ArrayList()
        binding.titleText.text = "播放列表（${list.size}）"
        // A fresh adapter on each refresh means the count and the rows come from the same snapshot
        // of the queue.
        binding.recyclerView.adapter = LineAdapter.songs(context, list)
    }

    companion object {
        @JvmField
        var classInitMarker = 0
    }
}

/** Picks hours and minutes after which playback stops and the app closes. */
class SleepTimerDialog : DialogFragment() {
    lateinit var hourView: ScrollPickerView

    lateinit var minuteView: ScrollPickerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_sleep_timer, container, false)
        // The pickers stop at 23 and 59, so the longest timer that can be picked is 23 hours 59
        // minutes.
        hourView = view.findViewById<ScrollPickerView>(R.id.hourView).apply { maxValue = 23 }
        minuteView = view.findViewById<ScrollPickerView>(R.id.minuteView).apply { maxValue = 59 }
        view.findViewById<View>(R.id.btnOk).setOnClickListener(ClickHandler(this, 5))
        return view
    }

    companion object {
        @JvmField
        var classInitMarker = 0
    }
}
