package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.zomato.sushilib.utils.widgets.ColorControlHelper

/**
 * The design system's check box, whose box tint comes from layout attributes or from
 * setControlColor, as the radio button's does.
 */
open class SushiCheckBox @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatCheckBox(ctx, attrs, defStyleAttr) {

    private val colorHelper: ColorControlHelper = ColorControlHelper(this)

    init {
        colorHelper.applyAttributes(attrs, defStyleAttr)
    }

    fun setControlColor(color: Int) {
        colorHelper.setControlColor(color)
    }
}
