package com.elsavo.app.hpuikit.utilities

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View

/** A rounded background of bgColor with a borderWeight px border in borderColor. */
fun View.setRoundedStrokeBackground(bgColor: Int, borderRadius: Float, borderColor: Int, borderWeight: Int) {
    background = GradientDrawable().apply {
        setColor(bgColor)
        cornerRadius = borderRadius
        setStroke(borderWeight, borderColor)
    }
}

/**
 * A background of bgColor with its own corner radii (eight values, two a corner) and a
 * strokeWidth px border in rippleColor, which also colours the ripple of a touch.
 */
fun View.setRippleBackground(bgColor: Int, radii: FloatArray, rippleColor: Int, strokeWidth: Int) {
    val shape = GradientDrawable().apply {
        setColor(bgColor)
        cornerRadii = radii
        setStroke(strokeWidth, rippleColor)
    }
    background = RippleDrawable(ColorStateList.valueOf(rippleColor), shape, null)
}
