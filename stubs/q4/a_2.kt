// Stands in for Coil 1's BitmapPool (gone from Coil 2): e getDirty, b trimMemory, c get, d put.
package q4

import android.graphics.Bitmap

interface a_2 {
    fun e(width: Int, height: Int, config: Bitmap.Config): Bitmap
    fun b(tag: Int)
    fun c(width: Int, height: Int, config: Bitmap.Config): Bitmap
    fun d(bitmap: Bitmap)
}
