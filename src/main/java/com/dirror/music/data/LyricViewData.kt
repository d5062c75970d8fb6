package com.dirror.music.data

/** What the lyric view shows: the lyric, and a second line (the translation, or ""). */
data class LyricViewData(val lyric: String, val second: String)
