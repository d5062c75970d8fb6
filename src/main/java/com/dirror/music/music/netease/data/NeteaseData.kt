/*
 * Shapes of the server's JSON replies: each top-level class carries the reply's code and nests
 * only the parts that are read, and the nullable fields are parts a reply may leave out. Song
 * lists arrive directly as StandardSongData, so artist, search and playlist results can go into
 * the queue without conversion.
 */
package com.dirror.music.music.netease.data

import com.dirror.music.music.standard.data.StandardSongData

/**
 * hotSongs may be null; ArtistActivity swaps in an empty list before building its adapter.
 */
data class ArtistsData(val code: Int, val artist: Artist, val hotSongs: ArrayList<StandardSongData>?) {
    data class Artist(val id: Long, val name: String, val briefDesc: String?)
}

data class UserDetailData(val code: Int, val listenSongs: Int, val profile: Profile) {
    data class Profile(
        val userId: Long, val nickname: String, val signature: String?, val avatarUrl: String?,
        val backgroundUrl: String?, val follows: Int, val followeds: Int
    )
}

data class SearchDefaultData(val code: Int, val data: Data) {
    data class Data(val showKeyword: String, val realkeyword: String)
}

data class LyricData(val code: Int, val lrc: LrcData?, val tlyric: LrcData?) {
    data class LrcData(val lyric: String?)
}

data class CommentData(val code: Int, val total: Int, val comments: ArrayList<Comment>) {
    data class Comment(val commentId: Long, val content: String, val user: User)
    data class User(val userId: Long, val nickname: String)
}

data class PlaylistData(val id: Long, val name: String, val coverImgUrl: String?)

/**
 * Either list may be null, so a reader must check the one it needs.
 */
data class SongsData(val code: Int, val songs: ArrayList<StandardSongData>?, val playlists: ArrayList<PlaylistData>?)

data class ResultData(val code: Int, val message: String?, val cookie: String?, val account: Account?, val data: Data?) {
    data class Account(val id: Long)
    data class Data(val unikey: String?, val url: String?)
}
