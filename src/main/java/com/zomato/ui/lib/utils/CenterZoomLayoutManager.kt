/*
 * LinearLayoutManager that shrinks each visible child according to how far its centre lies from
 * the list's horizontal midpoint. The scale is applied again after every completed layout and
 * every horizontal scroll.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class CenterZoomLayoutManager(
    context: Context, orientation: Int, reverseLayout: Boolean,
    zoom: Float?, private val adjustPivot: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    companion object {
        const val NON_CENTRAL_ZOOM_DEFAULT = 1.08f
    }

    /**
     * This is the largest shrink. The default of 1.08 gives 0.08, so the farthest children draw at
     * scale 0.92.
     */
    private val zoomAmount: Float = (zoom ?: CenterZoomLayoutManager.NON_CENTRAL_ZOOM_DEFAULT) - 1f
    private val scaleDistance = 1f

    private fun applyCenterZoom() {
        // The zoom is computed per child from its distance to the midpoint of the width.
        val rvCenter = width / 2f
        // With scaleDistance at 1 the threshold is half the width, so a child at or beyond an edge
        // gets the full shrink.
        val threshold = scaleDistance * rvCenter
        for (i in 0 until childCount) {
            val child = getChildAt(i) as View
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val dist = min(threshold, abs(rvCenter - childCenter))
            // Example: width 1000 and a child centre at 750 give dist 250 and threshold 500, so
            // the shrink is 0.08*250/500 = 0.04 and the scale is 0.96.
            val nonCentralZoom = zoomAmount * dist / threshold
            // NaN comes from a width of 0 (0/0); the child then keeps scale 1.
            val scale = 1f - if (nonCentralZoom.isNaN()) 0f else nonCentralZoom
            child.scaleX = scale
            child.scaleY = scale
            if (adjustPivot) {
                // Putting the pivot at the bottom centre keeps scaled children aligned on their
                // bottom edge.
                child.pivotY = child.height.toFloat()
                child.pivotX = child.width.toFloat() / 2
            }

        }

    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // When the orientation is not HORIZONTAL this returns 0 without calling super, and no zoom is
        // applied.
        if (orientation == RecyclerView.HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            applyCenterZoom()
            return scrolled
        }
        return 0
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        applyCenterZoom()
    }
}
