package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Added items grow from no width and removed items shrink to none; moves and changes are
 * DefaultItemAnimator's.
 */
class SqueezeItemAnimator : DefaultItemAnimator() {
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.scaleX = 0f
        view.animate().scaleX(1f).setDuration(addDuration).setListener(onEnd(view) { dispatchAddFinished(holder) }).start()
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.animate().scaleX(0f).setDuration(removeDuration).setListener(onEnd(view) { dispatchRemoveFinished(holder) }).start()
        return false
    }

    /** Runs [finished] with the view at full width when the animation ends, or is cut short. */
    private fun onEnd(view: View, finished: () -> Unit) = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.animate().setListener(null)
            view.scaleX = 1f
            finished()
        }
    }
}
