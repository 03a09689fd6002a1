/*
 * Radio button whose control color is managed by a ColorControlHelper, which reads the color
 * attributes once at construction and can be recolored later.
 */
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.zomato.sushilib.R
import com.zomato.sushilib.utils.widgets.ColorControlHelper

open class SushiRadioButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.radioButtonStyle
) : AppCompatRadioButton(ctx, attrs, defStyleAttr) {

        /**
         * Declared above the init block because Kotlin runs property initializers and init blocks
         * in declaration order, so the helper must exist before init uses it.
         */
        private val colorHelper: ColorControlHelper = ColorControlHelper(this)

        init {
        // Apply the color attributes from the layout
            colorHelper.applyAttributes(attrs, defStyleAttr)
        }

        /**
         * Passes the color straight to the helper, replacing whatever the layout attributes set.
         */
        fun setControlColor(color: Int) {
        colorHelper.setControlColor(color)
    }
}
