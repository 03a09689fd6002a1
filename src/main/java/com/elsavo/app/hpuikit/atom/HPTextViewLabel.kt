package com.elsavo.app.hpuikit.atom

import android.graphics.drawable.GradientDrawable
import app.text.parseColorOrNull

/**
 * Shows the text as a label: in textColor on a bgColor rectangle edged with borderColor, its
 * corners rounded by the given radii in dp. A missing or unparsable colour is left out.
 */
fun HPTextView.bind(
    text: String?,
    bgColor: String?,
    textColor: String?,
    borderColor: String?,
    cornerRadiusTopLeft: Float = 0f,
    cornerRadiusTopRight: Float = 0f,
    cornerRadiusBottomLeft: Float = 0f,
    cornerRadiusBottomRight: Float = 0f
) {
    this.text = text.orEmpty()
    textColor.parseColorOrNull()?.let { setTextColor(it) }
    val density = resources.displayMetrics.density
    background = GradientDrawable().apply {
        cornerRadii = floatArrayOf(
            cornerRadiusTopLeft, cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusTopRight,
            cornerRadiusBottomRight, cornerRadiusBottomRight, cornerRadiusBottomLeft, cornerRadiusBottomLeft
        ).map { it * density }.toFloatArray()
        bgColor.parseColorOrNull()?.let { setColor(it) }
        borderColor.parseColorOrNull()?.let { setStroke(density.toInt().coerceAtLeast(1), it) }
    }
}
