package com.elsavo.app.hpuikit.utilities

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.google.android.material.button.MaterialButton
import app.text.parseColorOrNull as textParseColorOrNull

/** Rounds the view's background to the eight radii given, with a 1dp border when the colour text parses. */
fun View.makeRoundCorner(borderColor: String?, radii: FloatArray) {
    background = ((background?.mutate() as? GradientDrawable) ?: GradientDrawable()).apply {
        cornerRadii = radii
        borderColor.textParseColorOrNull()?.let { setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), it) }
    }
}

/** The button's border in the colour text given (else its text's colour), its corners cornerRadius dp. */
fun MaterialButton.updateStrokeColorFromModel(borderColor: String?, fallbackColor: String?, cornerRadius: Float) {
    val density = resources.displayMetrics.density
    (borderColor ?: fallbackColor).textParseColorOrNull()?.let {
        strokeColor = ColorStateList.valueOf(it)
        strokeWidth = density.toInt().coerceAtLeast(1)
    }
    this.cornerRadius = (cornerRadius * density).toInt()
}
