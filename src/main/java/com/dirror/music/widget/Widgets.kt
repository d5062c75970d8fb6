/*
 * Small custom views: TitleBarLayout adds one vertically centered text view that fills it,
 * MarqueeTextView scrolls a single line, and ItemLayout and ValueView add nothing to their bases.
 */
package com.dirror.music.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/** A screen's title bar. */
class TitleBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val titleView = TextView(context).apply {
        textSize = 18f
        gravity = Gravity.CENTER_VERTICAL
        // The padding is in pixels, not dp.
        setPadding(48, 0, 48, 0)
    }

    init {
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setTitleBarText(text: String?) {
        titleView.text = text
    }
}

/** A one-line text that scrolls when it is too long. */
class MarqueeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A limit of -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
    }

    /**
     * Always true, so the marquee keeps running even when the view lacks real focus.
     */
    override fun isFocused() = true
}

class ItemLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)

class ValueView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
