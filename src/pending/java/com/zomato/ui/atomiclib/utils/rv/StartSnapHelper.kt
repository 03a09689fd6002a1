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
        horizontalHelper ?: OrientationHelper.a(layoutManager).also { horizontalHelper = it }

    private var horizontalHelper: OrientationHelper? = null

    private fun getVerticalHelper(layoutManager: LayoutManager): OrientationHelper? =
        verticalHelper ?: OrientationHelper.c(layoutManager).also { verticalHelper = it }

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
    ) = helper.g(targetView) - helper.m()

    /**
     * An axis gets a distance only when the manager's v() or w() check passes; otherwise it is 0.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: LayoutManager,
        targetView: View,
    ): IntArray =
        intArrayOf(
            if (layoutManager.v()) distanceFromStart(
                targetView,
                getHorizontalHelper(layoutManager)!!
            ) else 0,
            if (layoutManager.w()) distanceFromStart(
                targetView,
                getVerticalHelper(layoutManager)!!
            ) else 0
        )

    /**
     * LinearLayoutManager uses the horizontal helper when v() is true and the vertical one
     * otherwise. Other managers fall back to LinearSnapHelper's own search.
     */
    override fun findSnapView(layoutManager: LayoutManager) =
        if (layoutManager is LinearLayoutManager) if (layoutManager.v()) findStartView(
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
                layoutManager.j2()
            val isLastItem: Boolean =
                layoutManager.k2() ==
                    layoutManager.j0() - 1
            // No snap target when j2() is NO_POSITION or when k2() equals j0() - 1.
            if (firstVisibleItemPosition != RecyclerView.NO_POSITION && !isLastItem) {
                val currentView: View? = layoutManager.N(firstVisibleItemPosition)
                // The first view is kept when d() is at least half of e() and positive; otherwise
                // the next position is used. With e() 200, d() 120 keeps it and d() 80 moves on.
                startView =
                    if (helper.d(currentView)  >=
                        helper.e(currentView) / 2 &&
                        helper.d(currentView) > 0
                    ) {
                        currentView
                    } else if (layoutManager.k2() ==
                        layoutManager.j0() - 1
                    ) {
                        null
                    } else {
                        layoutManager.N(firstVisibleItemPosition + 1)
                    }
            }
        } else {
            return super.findSnapView(layoutManager)
        }
        return startView
    }
}
