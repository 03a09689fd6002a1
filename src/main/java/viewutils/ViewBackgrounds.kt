package viewutils

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

/**
 * A filled background with a dashed outline; pressed, it fills with highlightColor. The dashes are
 * three border thicknesses long, with gaps of two.
 */
fun setDashedBorder(
    view: View,
    backgroundColor: Int,
    cornerRadii: FloatArray,
    borderColor: Int,
    highlightColor: Int,
    borderThickness: Int
) {
    fun outline(fillColor: Int) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadii = cornerRadii
        setColor(fillColor)
        setStroke(borderThickness, borderColor, 3f * borderThickness, 2f * borderThickness)
    }
    view.background = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), outline(highlightColor))
        addState(intArrayOf(), outline(backgroundColor))
    }
}

/**
 * A filled background with rounded corners and a 1dp solid outline.
 */
fun setRoundedBorder(view: View, backgroundColor: Int, cornerRadius: Float, borderColor: Int) {
    view.background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadius = cornerRadius
        setColor(backgroundColor)
        setStroke(Math.round(view.resources.displayMetrics.density), borderColor)
    }
}
