/*
 * Snaps a horizontal RecyclerView so that the child whose start edge is nearest the start padding
 * lines up with that padding. findSnapView picks that child. calculateDistanceToFinalSnap turns it
 * into an x offset. createScroller builds a smooth scroller that travels that offset with
 * decelerating motion. The orientation helper is made once and cached. The context is stored on
 * attach and cleared on detach, and createScroller needs it.
 */
package ticker

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class TickerSnapHelper : LinearSnapHelper() {
    /**
     * Made from the first layout manager passed in and reused after that, so it assumes that one
     * horizontal layout manager stays in use.
     */
    private var orientationHelper: OrientationHelper? = null
    /**
     * Set on attach and cleared on detach. While it is null, createScroller returns null.
     */
    private var context: Context? = null

    /**
     * Positive when the child starts past the padding. For example, a decorated start of 120 with
     * a padding of 16 gives 104 px to scroll forward.
     */
    private fun distanceFromStart(targetView: View, helper: OrientationHelper): Int =
        helper.getDecoratedStart(targetView) - helper.startAfterPadding

    /**
     * Compares each child's decorated start edge, not its midpoint, with the start padding. The
     * strict less-than keeps the earlier child on a tie. For example, starts of -40 and 300 with a
     * padding of 0 give distances of 40 and 300, so the first child wins.
     */
    private fun findCenterView(layoutManager: RecyclerView.LayoutManager?, helper: OrientationHelper): View? {
        if (layoutManager == null) return null

        val childCount = layoutManager.childCount
        if (childCount == 0) return null

        var closestChild: View? = null
        val center = helper.startAfterPadding
        var absClosest = Int.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childCenter = helper.getDecoratedStart(child)
            val absDistance = abs(childCenter - center)

            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager?): OrientationHelper {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return orientationHelper!!
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            context = recyclerView.context
            Scroller(context, DecelerateInterpolator())
        } else {
            context = null
        }
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * Only x is filled. y stays 0, so snapping moves along the horizontal axis only.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        out[0] = distanceFromStart(targetView, getOrientationHelper(layoutManager))
        return out
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        // Layout managers that cannot report a scroll vector get the superclass scroller.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return super.createScroller(layoutManager)
        }

        // Returns null when no RecyclerView is attached, because there is no context to build the
        // scroller with.
        return context?.let { ctx ->
            object : LinearSmoothScroller(ctx) {
                override fun onTargetFound(
                    targetView: View,
                    state: RecyclerView.State,
                    action: RecyclerView.SmoothScroller.Action,
                ) {
                    // Reuses the snap distance so that a smooth scroll ends exactly where a snap
                    // would land.
                    val snapDistances = calculateDistanceToFinalSnap(layoutManager, targetView)
                    val dx = snapDistances[0]
                    val dy = snapDistances[1]

                    // The duration is the deceleration time for abs(dx), clamped to between 1 and
                    // 1000 ms. It uses the LinearSmoothScroller's own decelerate interpolator.
                    action.update(
                        dx,
                        dy,
                        max(
                            1,
                            min(1000, calculateTimeForDeceleration(abs(dx)))
                        ),
                        mDecelerateInterpolator
                    )
                }

                // 100 ms per inch of travel. At 320 dpi this gives 0.3125 ms per pixel, so a 1000
                // px scroll takes about 312 ms before the deceleration scaling.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return 100f / displayMetrics.densityDpi
                }
            }
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? =
        findCenterView(layoutManager, getOrientationHelper(layoutManager))

    companion object {
    }
}
