package extensions

import com.dirror.music.App
import com.dirror.music.service.MusicService

/** The controller of the bound music service, or null while it is not bound. */
val App.Companion.musicService: MusicService.MusicController?
    get() = App.musicController.value
