package com.zomato.ui.atomiclib.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Draws its text in the icon font [fontRes] with [color] at [size] pixels. The font is loaded when
 * the span is made, so a font that is not there throws Resources.NotFoundException then.
 */
class TextIconSpan(fontRes: Int, private val color: Int, private val size: Float) : MetricAffectingSpan() {

    private val typeface: Typeface? = ResourcesCompat.getFont(AtomicLibInit.getContext(), fontRes)

    override fun updateDrawState(paint: TextPaint) {
        updateMeasureState(paint)
        paint.color = color
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
        paint.textSize = size
    }
}
