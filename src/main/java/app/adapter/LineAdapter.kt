/*
 * Shows any list in the platform's two-line row layout. The lines function maps an item to the
 * texts for text1 and text2, and onClick receives the row's position; by default it does nothing.
 * songs builds one for songs that plays the tapped song with the whole list as its queue.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.AppUtils
import com.dirror.music.music.standard.data.StandardSongData

/** A two-line list row per item; a tap gives the item's position. */
class LineAdapter<T>(
    private val list: List<T>,
    private val lines: (T) -> Pair<String?, String?>,
    private val onClick: (Int) -> Unit = {}
) : RecyclerView.Adapter<LineAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (first, second) = lines(list[position])
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = first
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = second
        // bindingAdapterPosition is read at tap time rather than captured at bind, so the index
        // stays correct after items move. It can be NO_POSITION (-1) while the row is being
        // removed.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    companion object {
        /** Songs with their artists; a tap plays the song in this list. */
        fun songs(context: Context, list: ArrayList<StandardSongData>) =
            LineAdapter(list, { it.name to AppUtils.artistsToString(it.artists ?: ArrayList<Any>()) }) {
                AppUtils.playSongInList(context, list[it], list, false)
            }
    }
}
