package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import theme.ThemeHelper

/**
 * The design system's switch: a SwitchCompat whose context takes the style resource given, as
 * the other Sushi views do.
 */
open class SushiSwitch @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SwitchCompat(ThemeHelper.wrapContext(ctx, defStyleRes), attrs, defStyleAttr)
