/*
 * Feeds every touch to a ScaleGestureDetector. Its listener multiplies a stored zoom by each
 * step's scale factor and applies the result as the view's scale on both axes.
 */
package com.elsavo.app.hpuikit.molecule

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that the user can pinch to zoom, from its own size up to four times it.
 */
class HPZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The zoom is clamped on every step. For example, at 3.5 a factor of 1.2 gives 4.2,
            // which is stored as 4, so later pinches start from the limit.
            zoom = (zoom * detector.scaleFactor).coerceIn(1f, 4f)
            scaleX = zoom
            scaleY = zoom
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Claiming ACTION_DOWN keeps the rest of the gesture coming to this view, so the second
        // finger's moves reach the detector.
        return scaleDetector.isInProgress || super.onTouchEvent(event) ||
            event.actionMasked == MotionEvent.ACTION_DOWN
    }
}
