/*
 * A NumberPicker whose getCurrentItem returns value, so the picked number stays between minValue
 * and maxValue.
 */
package com.dirror.music.ui.wheelView.view

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** A number wheel; the current item is the picked number. */
class ScrollPickerView(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {
    fun getCurrentItem() = value
}
