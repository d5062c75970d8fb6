/*
 * Data-class equality compares all fields, which MusicService relies on in indexOf and in its
 * current-song check.
 */
package com.dirror.music.music.standard.data

/** A song as the lists, the queue and the player share it. */
data class StandardSongData(
    val id: String,
    val name: String?,
    val artists: ArrayList<StandardArtistData>?,
    val imageUrl: String?
) {
    data class StandardArtistData(val artistId: Long, val name: String?)
}
