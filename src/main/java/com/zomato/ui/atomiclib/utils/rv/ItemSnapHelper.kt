/*
 * Snaps a horizontal RecyclerView so that the child whose decorated start lies closest to the
 * padded start edge is aligned there. Attaching stores the view's context and builds a
 * decelerating Scroller. Fling distances come from that Scroller, clamped to half the padded
 * width. The orientation helper is created on the first findSnapView or
 * calculateDistanceToFinalSnap call and then cached, and calculateScrollDistance returns zero
 * until that has happened. The snap animation runs in SnapScroller, which asks this helper for the
 * remaining distance.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager

class ItemSnapHelper() : LinearSnapHelper() {
    companion object {
        private const val HORIZONTAL_SCROLL_SPEED = 500f
    }

    private var context: Context? = null
    private var scroller: Scroller? = null
    private var orientationHelper: OrientationHelper? = null
    /**
     * Cached half of the padded width, computed on the first fling while still 0. With
     * startAfterPadding 0 and endAfterPadding 1080 it becomes 540, and it is not recomputed once
     * it is nonzero.
     */
    private var halfSpace = 0

    private fun distanceFromStart(
        targetView: View,
        helper: OrientationHelper,
    ) = helper.getDecoratedStart(targetView) - helper.startAfterPadding

    /**
     * Returns the child whose decorated start has the smallest absolute pixel gap to the padded
     * start, and null when there is no manager or no child. The strict less-than keeps the earlier
     * child on ties. With padding 0 and starts -120 and 300, the gaps are 120 and 300, so the
     * first child wins.
     */
    private fun findCenterView(
        lm: LayoutManager?,
        helper: OrientationHelper,
    ): View? {
        if (lm == null) {
            return null
        }
        val childCount = lm.childCount
        if (childCount == 0) {
            return null
        }
        var closestChild: View? = null
        val center = helper.startAfterPadding
        var absDistance = Integer.MAX_VALUE
        for (i in 0 until childCount) {
            val child = lm.getChildAt(i)
            val childCenter: Int = helper.getDecoratedStart(child)
            val absDistanceToCenter: Int = Math.abs(childCenter - center)
            if (absDistanceToCenter < absDistance) {
                absDistance = absDistanceToCenter
                closestChild = child
            }
        }
        return closestChild
    }

    private fun getOrientationHelper(manager: LayoutManager?): OrientationHelper =
        orientationHelper ?: OrientationHelper.createHorizontalHelper(manager).also { orientationHelper = it }

    /**
     * Attaching to a view stores its context and a new Scroller. Passing null clears both, which
     * makes createScroller return null for managers that provide scroll vectors.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        scroller = recyclerView?.let {
            context = it.context
            Scroller(it.context, DecelerateInterpolator())
        } ?: null.also {
            context = null
        }
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * Only the x axis is moved: a target whose decorated start is 40, with start padding 16,
     * yields [24, 0].
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: LayoutManager,
        targetView: View,
    ) = intArrayOf(
        distanceFromStart(
            targetView,
            getOrientationHelper(
                layoutManager
            )
        ),
        0
    )

    override fun calculateScrollDistance(
        velocityX: Int,
        velocityY: Int,
    ): IntArray {
        val outX = intArrayOf(0, 0)
        val orientationHelper = orientationHelper ?: return outX
        if (halfSpace == 0) {
            halfSpace = (orientationHelper.endAfterPadding - orientationHelper.startAfterPadding) / 2
        }
        // Flings from the origin with x bounded to [-halfSpace, halfSpace] and y pinned to 0. On a
        // list 1080 pixels wide, even a fast swipe ends at most 540 pixels either way.
        scroller?.fling(0, 0, velocityX, velocityY, -halfSpace, halfSpace, 0, 0)
        outX[0] = scroller?.finalX ?: 0
        outX[1] = scroller?.finalY ?: 0
        return outX
    }

    /**
     * Managers without scroll vectors get LinearSnapHelper's default scroller. Other managers get
     * a SnapScroller only while a context is held, so they get null after detaching.
     */
    override fun createScroller(layoutManager: LayoutManager) =
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            super.createScroller(layoutManager)
        } else context?.let { SnapScroller(it, this, layoutManager) }

    override fun findSnapView(layoutManager: LayoutManager?) =
        findCenterView(layoutManager, getOrientationHelper(layoutManager))

    class SnapScroller(
        context: Context,
        private val helper: ItemSnapHelper,
        private val manager: LayoutManager,
    ) : LinearSmoothScroller(context) {
        override fun onTargetFound(
            targetView: View,
            state: RecyclerView.State,
            action: RecyclerView.SmoothScroller.Action,
        ) {
            val distance = helper.calculateDistanceToFinalSnap(manager, targetView)
            // The duration is the deceleration time for the x distance, clamped to 1..100 ms, so a
            // computed 250 becomes 100 and 0 becomes 1. The y distance is passed through, and
            // calculateDistanceToFinalSnap always sets it to 0.
            val time = calculateTimeForDeceleration(Math.abs(distance[0]))
            action.update(distance[0], distance[1], Math.max(1, Math.min(100, time)),
                mDecelerateInterpolator)
        }

        // The speed is in milliseconds per pixel: at densityDpi 420 it is about 1.19 (500 / 420),
        // so denser screens spend less time per pixel.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
            HORIZONTAL_SCROLL_SPEED / displayMetrics.densityDpi
    }
}
