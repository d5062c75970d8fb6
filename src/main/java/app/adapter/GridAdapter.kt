/*
 * Binds each playlist in the list to a grid cell that shows its name and its cover image, loaded
 * by Coil. A tap on the cell starts SongPlaylistActivity with the playlist's id and name as
 * extras.
 */
package app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dirror.music.music.netease.data.PlaylistData
import com.dirror.music.ui.playlist.SongPlaylistActivity
import com.sayqz.tunefree.R

/** Playlist cells; a tap opens the playlist's songs. */
class GridAdapter(private val list: ArrayList<*>) : RecyclerView.Adapter<GridAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.ivCover)
        val name: TextView = view.findViewById(R.id.tvName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_grid, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The list is untyped, so every element must be PlaylistData. Any other element throws
        // ClassCastException when its cell is bound.
        val playlist = list[position] as PlaylistData
        holder.name.text = playlist.name
        holder.cover.load(playlist.coverImgUrl)
        // The listener captures this bind's playlist, so a recycled cell opens the playlist it
        // shows now.
        holder.itemView.setOnClickListener {
            it.context.startActivity(
                Intent(it.context, SongPlaylistActivity::class.java).putExtra("id", playlist.id).putExtra("name", playlist.name)
            )
        }
    }
}
