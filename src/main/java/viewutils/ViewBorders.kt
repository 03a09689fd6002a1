package viewutils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Outlines the view with a solid border of the given colour and width (px), keeping the colour
 * that its plain background had as the fill. A null view is left as it is.
 */
fun View?.setBorder(borderColor: Int, borderWidth: Int) {
    val view = this ?: return
    val fillColor = (view.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
    view.background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(fillColor)
        setStroke(borderWidth, borderColor)
    }
}
