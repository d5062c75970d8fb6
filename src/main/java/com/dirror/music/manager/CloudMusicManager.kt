/*
 * Builds request paths for the music API server, sends them through HttpClient and parses the JSON
 * answers with Gson. Most calls go through load, which first reads the body as ResultData to check
 * the code and then parses it again into the wanted type. Calls without their own failure handler
 * report failures in a toast. login takes a full URL and parses by itself, and getLyric suspends
 * and returns the parsed lyric.
 */
package com.dirror.music.manager

import app.account.UserManager
import app.ui.util.AppUtils
import cache.HttpClient
import com.dirror.music.music.netease.data.ArtistsData
import com.dirror.music.music.netease.data.CommentData
import com.dirror.music.music.netease.data.LyricData
import com.dirror.music.music.netease.data.PlaylistData
import com.dirror.music.music.netease.data.ResultData
import com.dirror.music.music.netease.data.SearchDefaultData
import com.dirror.music.music.netease.data.SongsData
import com.dirror.music.music.netease.data.UserDetailData
import com.dirror.music.music.standard.data.StandardSongData
import com.google.gson.Gson
import java.net.URLEncoder

/** Requests to the music API server at [UserManager.apiBaseUrl], parsed into the data classes. */
class CloudMusicManager {
    private val gson = Gson()

    /**
     * apiBaseUrl is read on each request, so a server set through setApiServer applies from the
     * next call.
     */
    private fun api(path: String) = UserManager.apiBaseUrl + path

    /**
     * Free text is URL-encoded as UTF-8 before it is joined into the query, so "a b&c" becomes
     * "a+b%26c".
     */
    private fun encode(s: String) = URLEncoder.encode(s, "UTF-8")

    /** Calls [success] with the parsed answer when its code is 200, otherwise [failure] with the message. */
    private fun <T> load(path: String, type: Class<T>, cached: Boolean, failure: (String) -> Unit, success: (T) -> Unit) {
        val parse = { body: String ->
            val result = runCatching { gson.fromJson(body, ResultData::class.java) }.getOrNull()
            if (result?.code == 200) success(gson.fromJson(body, type)) else failure(result?.message ?: "请求失败")
        }
        // Only getArtist and getPlaylists ask for the cached path.
        if (cached) HttpClient.getWithCache(api(path), parse, failure) else HttpClient.get(api(path), parse, failure)
    }

    private val toast: (String) -> Unit = { AppUtils.showToast(it) }

    fun sendComment(t: Int, type: Int, id: String, content: String, commentId: Long, success: () -> Unit, failure: (String) -> Unit) =
        load("/comment?t=$t&type=$type&id=$id&content=${encode(content)}&commentId=$commentId", ResultData::class.java, false, failure) { success() }

    fun getComments(id: String, success: (CommentData) -> Unit) =
        load("/comment/music?id=$id", CommentData::class.java, false, toast, success)

    fun getArtist(id: Long, success: (ArtistsData) -> Unit) =
        load("/artists?id=$id", ArtistsData::class.java, true, toast, success)

    fun getUserDetail(uid: Long, success: (UserDetailData) -> Unit) =
        load("/user/detail?uid=$uid", UserDetailData::class.java, false, toast, success)

    fun getSearchDefault(success: (SearchDefaultData) -> Unit) =
        load("/search/default", SearchDefaultData::class.java, false, toast, success)

    fun search(keywords: String, success: (ArrayList<StandardSongData>) -> Unit) =
        load("/search?keywords=${encode(keywords)}", SongsData::class.java, false, toast) { success(it.songs ?: ArrayList()) }

    fun getPlaylists(success: (ArrayList<PlaylistData>) -> Unit) =
        load("/top/playlist", SongsData::class.java, true, toast) { success(it.playlists ?: ArrayList()) }

    fun getPlaylistSongs(id: Long, success: (ArrayList<StandardSongData>) -> Unit) =
        load("/playlist/track/all?id=$id", SongsData::class.java, false, toast) { success(it.songs ?: ArrayList()) }

    fun getPersonalFm(success: (ArrayList<StandardSongData>) -> Unit) =
        load("/personal_fm", SongsData::class.java, false, toast) { success(it.songs ?: ArrayList()) }

    fun getSongUrl(id: String, success: (String) -> Unit) =
        load("/song/url?id=$id", ResultData::class.java, false, toast) { success(it.data?.url ?: "") }

    fun getQrKey(success: (String) -> Unit) =
        load("/login/qr/key", ResultData::class.java, false, toast) { success(it.data?.unikey ?: "") }

    fun sendCaptcha(phone: String, success: () -> Unit, failure: (String) -> Unit) =
        load("/captcha/sent?phone=${encode(phone)}", ResultData::class.java, false, failure) { success() }

    /** A login answer gives the cookie and the uid. */
    fun login(url: String, success: (String, Long) -> Unit, failure: (String) -> Unit) {
        HttpClient.get(url, { body ->
            val result = gson.fromJson(body, ResultData::class.java)
            // A 200 answer without a cookie or account still succeeds, with "" and uid 0.
            if (result.code == 200) success(result.cookie ?: "", result.account?.id ?: 0L) else failure(result.message ?: "登录失败")
        }, failure)
    }

    /**
     * Goes through api, so the lyric comes from the configured server. The answer's code is not
     * checked here.
     */
    suspend fun getLyric(id: String): LyricData = gson.fromJson(HttpClient.getSuspend(api("/lyric?id=$id")), LyricData::class.java)
}
