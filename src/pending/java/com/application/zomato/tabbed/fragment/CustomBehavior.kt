/*
 * Coordinator behavior that collapses and re-expands a container as the user scrolls vertically.
 * The container is found by IdRes.hideableContainer in the coordinator's parent LinearLayout.
 * onNestedPreScroll adds up scroll distance, looks up the container and records its height the
 * first time. It then starts a 400 ms height animation once the sum passes a limit. The state
 * field is set to ANIMATING while an animation runs, so no new hide or show can start until the
 * current one ends.
 */
package com.application.zomato.tabbed.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.IdRes
import com.zomato.ui.lib.utils.ViewUtils

class CustomBehavior : AppBarLayout.ScrollingViewBehavior {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private enum class VisibilityState {
        ANIMATING, SHOWN, HIDDEN
    }

    private var hideableView: View? = null
    private var originalBounds: Rect? = null
    private var viewHeight: Int = 0
    private val interpolator = FastOutSlowInInterpolator()
    /**
     * Hide may start only from SHOWN and show only from HIDDEN; ANIMATING blocks both.
     */
    private var state = VisibilityState.SHOWN

    private val handler = Handler()

    /**
     * Signed sum of dy in the current direction: positive for downward scrolls, negative for
     * upward ones.
     */
    private var totalDy = 0

    private val duration = 400L

    private val scrollThreshold = 1   // In pixel

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int
    ): Boolean {
        // Only vertical nested scrolls are accepted, so horizontal ones never reach
        // onNestedPreScroll.
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onRequestChildRectangleOnScreen(
        parent: CoordinatorLayout,
        child: View,
        rectangle: Rect,
        immediate: Boolean
    ): Boolean {
        // Returning true reports the request as handled, so the coordinator does not move the
        // child to bring the rectangle into view.
        return true
    }

    private fun animateHide(view: View) {
        // Does nothing until onNestedPreScroll has captured originalBounds; validBounds serves
        // only as that guard.
        originalBounds?.let { validBounds ->
            val animator = ValueAnimator.ofInt(0, viewHeight)
            animator.interpolator = interpolator
            animator.addUpdateListener {
                // The value runs from 0 to viewHeight, so the height shrinks from full to zero.
                // For example, with viewHeight 120 and a value of 30, the height is 90.
                ViewUtils.setHeight(view, viewHeight - (it.animatedValue as Int))
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    state = VisibilityState.ANIMATING
                }

                override fun onAnimationEnd(animation: Animator) {
                    state = VisibilityState.HIDDEN
                }
            })
            animator.duration = duration
            animator.start()
        }
    }



    private fun animateShow(view: View) {
        originalBounds?.let { validBounds ->
            val animator = ValueAnimator.ofInt(viewHeight, 0)
            animator.interpolator = interpolator
            animator.addUpdateListener {
                ViewUtils.setHeight(view, viewHeight - (it.animatedValue as Int))
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    state = VisibilityState.ANIMATING
                }

                override fun onAnimationEnd(animation: Animator) {
                    state = VisibilityState.SHOWN
                }
            })
            animator.duration = duration
            animator.start()
        }
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // With scrollThreshold at 1, only a dy of 0 is skipped.
        if (Math.abs(dy) < scrollThreshold) return

        // When direction of scrolling changes, reset `totalDy`
        if (dy > 0 && totalDy < 0 || dy < 0 && totalDy > 0) {
            // For example, if totalDy is 50 and dy is -5, the sum is reset and becomes -5. A
            // change of direction therefore always starts counting from zero.
            totalDy = 0
        }

        totalDy += dy


        if (hideableView == null) {
            // Looked up again on each scroll until found. If the coordinator's parent is not a
            // LinearLayout, or the id is absent, every call returns early on the next line.
            hideableView = (coordinatorLayout.parent as? LinearLayout)
                ?.findViewById(IdRes.hideableContainer)
        }

        val safeContainer = hideableView?: return

        if (originalBounds == null) {
            originalBounds = Rect(
                safeContainer.left,
                safeContainer.top,
                safeContainer.right,
                safeContainer.bottom)

            // The height is captured once from the first bounds seen, and every later animation
            // uses that value.
            viewHeight = safeContainer.bottom - safeContainer.top
        }

        run {
            // With viewHeight 100, hiding needs more than 200 px of downward scroll and showing
            // needs more than 100 px of upward scroll.
            if (totalDy > viewHeight * 2) {
                if (state == VisibilityState.SHOWN) {
                    // Reports viewHeight pixels of this pre-scroll as consumed by the behavior,
                    // which the nested scrolling child takes off the distance it scrolls itself.
                    consumed[1] = viewHeight
                    animateHide(safeContainer)
                }
            } else if (totalDy < -viewHeight) {
                if (state == VisibilityState.HIDDEN) {
                    consumed[1] = viewHeight
                    animateShow(safeContainer)
                }
            }
        }
    }
}
