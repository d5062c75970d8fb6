/*
 * Card view built from layout inflation with its context and attributes. It sends every tap to a
 * ClickHandler built with kind 10.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.callbacks.ClickHandler

/** The personal-FM card of the home page; [hostContext] is the activity that holds it. */
class HomeCard(@JvmField val hostContext: Context, attrs: AttributeSet?) : CardView(hostContext, attrs) {
    init {
        setOnClickListener(ClickHandler(this, 10))
    }
}
