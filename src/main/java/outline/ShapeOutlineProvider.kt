/*
 * Gives a view an outline that is either a centered circle or a rounded rectangle, optionally
 * inset by the view's padding. getOutline recomputes the four bound fields on each call, squares
 * them up for the oval case, then writes them to the outline. A shape value other than 0 or 1
 * leaves the outline untouched.
 */
package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.min

/** [shape] 0 draws an oval (a centered circle), 1 a rounded rectangle with [radius]. */
class ShapeOutlineProvider(private val shape: Int = 1, var radius: Float = 0f, private val usePadding: Boolean = false) : ViewOutlineProvider() {

    private var left = 0
    private var top = 0
    private var right = 0
    private var bottom = 0
    override fun getOutline(view: View?, outline: Outline?) {
        if (view != null) {
            left = if (usePadding) view.paddingLeft else 0
            top = if (usePadding) view.paddingTop else 0
            // Right and bottom are edges, not sizes: the width minus the right padding gives the
            // inner right edge.
            right = view.width - if (usePadding) view.paddingRight else 0
            bottom = view.height - if (usePadding) view.paddingBottom else 0
            if (shape == 0) {
                // Half the shorter side, so the circle fits. A 200x100 view with no padding gives
                // radius 50 and centre (100,50), so the bounds are 50..150 across and 0..100 down.
                val radiusOfCircle: Int = min(right - left, bottom - top) / 2
                val centerX: Int = (right + left) / 2
                val centerY: Int = (bottom + top) / 2
                left = centerX - radiusOfCircle
                top = centerY - radiusOfCircle
                right = centerX + radiusOfCircle
                bottom = centerY + radiusOfCircle
            }
            when (shape) {
                0 -> {
                    outline?.setOval(left, top, right, bottom)
                }
                1 -> {
                    outline?.setRoundRect(left, top, right, bottom, radius)
                }
            }
        }
    }
}
