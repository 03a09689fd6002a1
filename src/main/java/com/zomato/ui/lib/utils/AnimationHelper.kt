/*
 * Animates list rows and a view's height. Expand and collapse each set the height to a start
 * value, then hand off to one shared animator. That animator writes the height on each frame and
 * ends by restoring WRAP_CONTENT, so the view sizes itself normally again afterwards.
 */
package com.zomato.ui.lib.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView

object AnimationHelper {
    /** Plays the layout animation [animRes] on the list's rows at its next layout. */
    @JvmStatic
    fun runLayoutAnimation(animRes: Int, recyclerView: RecyclerView) {
        // The animation is loaded fresh on each call and replaces any earlier one.
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
        // This only schedules the animation; it plays when the list next lays out its children.
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * Grows [view] from no height to its measured height, over the time that
     * [computeVisibilityAnimDuration] gives for that height (pixels).
     */
    @JvmStatic
    fun expand(view: View, computeVisibilityAnimDuration: (Int) -> Long) {
        // Measuring at the parent's exact width gives wrapped text its real height. A parent that
        // hasn't been laid out yet, with width 0, falls back to an unspecified width.
        val width = (view.parent as? View)?.width?.takeIf { it > 0 }
        view.measure(
            width?.let { View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY) } ?: View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val target = view.measuredHeight
        // Height 0 is set before the view becomes visible, so it never shows a frame at full size.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        animateHeight(view, 0, target, computeVisibilityAnimDuration(target)) {
            // Back to WRAP_CONTENT so later content changes resize the view. For example, a target
            // of 300px animates 0→300, and then the fixed 300 is dropped.
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }

    /** Shrinks [view] from its height to none, then hides it. */
    @JvmStatic
    fun collapse(view: View, computeVisibilityAnimDuration: (Int) -> Long) {
        // This uses the height from the last layout, so a view that was never laid out collapses
        // from 0.
        val start = view.measuredHeight
        animateHeight(view, start, 0, computeVisibilityAnimDuration(start)) {
            view.visibility = View.GONE
            // The height is reset after GONE, so the next expand measures afresh instead of
            // reading 0.
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun animateHeight(view: View, from: Int, to: Int, duration: Long, onEnd: () -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            addUpdateListener {
                // Each frame writes the animated height and asks for a layout, so the parent
                // reflows along with the view.
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) = onEnd()
            })
            start()
        }
    }
}
