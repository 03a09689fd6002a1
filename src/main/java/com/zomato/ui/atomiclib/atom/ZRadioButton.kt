/*
 * Adds no behavior of its own: a SushiRadioButton whose default style attribute is the Sushi radio
 * button style.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.SushiAttrs
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

class ZRadioButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = SushiAttrs.radioButtonStyle
) : SushiRadioButton(ctx, attrs, defStyleAttr)
