/*
 * Subclass of the Sushi switch that only swaps the default style attribute to
 * SushiAttrs.switchStyle and adds no behaviour.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.SushiAttrs
import com.zomato.sushilib.molecules.inputfields.SushiSwitch

class ZSwitch @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = SushiAttrs.switchStyle,
    defStyleRes: Int = 0
) : SushiSwitch(ctx, attrs, defStyleAttr, defStyleRes)
