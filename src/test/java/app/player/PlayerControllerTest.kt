package app.player

import item.MediaItem
import org.junit.Assert.*
import org.junit.Test

class PlayerControllerTest {
    @Test fun defaults() {
        val config = PlayerConfig()
        val c = PlayerController(config, 42L)
        assertSame(config, c.config)
        assertEquals(42L, c.startPosition)
        assertEquals(0L, c.duration)
        assertNull(c.currentItem ?: c.mediaSource ?: c.renderer)
        assertSame(IgnoreListener.INSTANCE, c.onChange)
        assertSame(Unit, c.onChange.invoke(MediaItem()))
        assertEquals(1, IgnoreListener.INSTANCE.arity)
        assertThrows(NullPointerException::class.java) { IgnoreListener.INSTANCE.invoke(null) }
    }
}
