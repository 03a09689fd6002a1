package com.zomato.sushilib.atoms.imageviews

import android.content.Context
import android.util.AttributeSet

/**
 * A rounded image view whose corner radius is always half its shorter side, so it shows a circle.
 */
open class SushiCircularImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SushiRoundedImageView(ctx, attrs, defStyleAttr, defStyleRes) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cornerRadius = minOf(w, h) / 2f
    }
}
