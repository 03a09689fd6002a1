package com.zomato.sushilib.utils.widgets

import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.core.widget.CompoundButtonCompat
import com.zomato.sushilib.R

/**
 * Tints a compound button's control (the radio circle, the check box) in one colour, given by the
 * layout's controlColor attribute or by setControlColor.
 */
class ColorControlHelper(private val button: CompoundButton) {

    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = button.context.obtainStyledAttributes(attrs, R.styleable.SushiColorControl, defStyleAttr, 0)
        if (a.hasValue(R.styleable.SushiColorControl_controlColor)) {
            setControlColor(a.getColor(R.styleable.SushiColorControl_controlColor, 0))
        }
        a.recycle()
    }

    fun setControlColor(color: Int) {
        CompoundButtonCompat.setButtonTintList(button, ColorStateList.valueOf(color))
    }
}
