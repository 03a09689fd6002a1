package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager

class StartSnapHelper : LinearSnapHelper() {
    private var verticalHelper: OrientationHelper? = null

    /**
     * Cached after the first call, so a later different manager still gets the first helper.
     */
    private fun getHorizontalHelper(layoutManager: LayoutManager): OrientationHelper? =
        horizontalHelper ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }

    private var horizontalHelper: OrientationHelper? = null

    private fun getVerticalHelper(layoutManager: LayoutManager): OrientationHelper? =
        verticalHelper ?: OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }

    /**
     * Declares for Java callers the IllegalStateException that SnapHelper raises when the
     * RecyclerView already has a fling listener.
     */
    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) =
        super.attachToRecyclerView(recyclerView)

    private fun distanceFromStart(
        targetView: View,
        helper: OrientationHelper,
    ) = helper.getDecoratedStart(targetView) - helper.startAfterPadding

    /**
     * An axis gets a distance only when the manager can scroll along it; otherwise it is 0.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: LayoutManager,
        targetView: View,
    ): IntArray =
        intArrayOf(
            if (layoutManager.canScrollHorizontally()) distanceFromStart(
                targetView,
                getHorizontalHelper(layoutManager)!!
            ) else 0,
            if (layoutManager.canScrollVertically()) distanceFromStart(
                targetView,
                getVerticalHelper(layoutManager)!!
            ) else 0
        )

    /**
     * LinearLayoutManager uses the horizontal helper when it scrolls horizontally and the vertical one
     * otherwise. Other managers fall back to LinearSnapHelper's own search.
     */
    override fun findSnapView(layoutManager: LayoutManager) =
        if (layoutManager is LinearLayoutManager) if (layoutManager.canScrollHorizontally()) findStartView(
            layoutManager,
            getHorizontalHelper(layoutManager)!!
        ) else findStartView(
            layoutManager,
            getVerticalHelper(layoutManager)!!
        ) else super.findSnapView(layoutManager)

    private fun findStartView(
        layoutManager: LayoutManager,
        helper: OrientationHelper,
    ): View? {
        var startView: View? = null
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition: Int =
                layoutManager.findFirstVisibleItemPosition()
            val isLastItem: Boolean =
                layoutManager.findLastCompletelyVisibleItemPosition() ==
                    layoutManager.itemCount - 1
            // No snap target when no item is visible or the last item is fully visible.
            if (firstVisibleItemPosition != RecyclerView.NO_POSITION && !isLastItem) {
                val currentView: View? = layoutManager.findViewByPosition(firstVisibleItemPosition)
                // The first view is kept when its decorated end is at least half of its decorated size and positive; otherwise
                // the next position is used. With size 200, an end of 120 keeps it and 80 moves on.
                startView =
                    if (helper.getDecoratedEnd(currentView)  >=
                        helper.getDecoratedMeasurement(currentView) / 2 &&
                        helper.getDecoratedEnd(currentView) > 0
                    ) {
                        currentView
                    } else if (layoutManager.findLastCompletelyVisibleItemPosition() ==
                        layoutManager.itemCount - 1
                    ) {
                        null
                    } else {
                        layoutManager.findViewByPosition(firstVisibleItemPosition + 1)
                    }
            }
        } else {
            return super.findSnapView(layoutManager)
        }
        return startView
    }
}
