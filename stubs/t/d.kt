// Stands in for Compose's EdgeEffect helper for API 31 (a): a creates, b gives the distance, c pulls.
package t

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect

class d {
    fun a(context: Context, attrs: AttributeSet?) = EdgeEffect(context, attrs)
    fun b(edgeEffect: EdgeEffect) = edgeEffect.distance
    fun c(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float) = edgeEffect.onPullDistance(deltaDistance, displacement)

    companion object {
        @JvmField
        val a = d()
    }
}
