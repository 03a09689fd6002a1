package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Opens and closes a view by animating its height; the caller gives each animation's length from
 * the height in pixels.
 */
object ExpandCollapseUtils {

    /** Shows the view and grows it from no height to its measured height. */
    fun expand(view: View, duration: (Int) -> Long) {
        val width = (view.parent as? View)?.width?.takeIf { it > 0 }
        view.measure(
            width?.let { View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY) } ?: View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val target = view.measuredHeight
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        ValueAnimator.ofInt(0, target).apply {
            this.duration = duration(target)
            addUpdateListener { view.layoutParams.height = it.animatedValue as Int; view.requestLayout() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.requestLayout()
                }
            })
        }.start()
    }

    /** Shrinks the view from its height to none, then hides it. */
    fun collapse(view: View, duration: (Int) -> Long) {
        val start = view.measuredHeight
        ValueAnimator.ofInt(start, 0).apply {
            this.duration = duration(start)
            addUpdateListener { view.layoutParams.height = it.animatedValue as Int; view.requestLayout() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            })
        }.start()
    }
}
