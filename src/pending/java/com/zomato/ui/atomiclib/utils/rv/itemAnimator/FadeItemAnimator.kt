/*
 * Fades added items in from transparent and removed items out, over the given duration (300 by
 * default), through the ZBaseItemAnimator hooks; change animations do nothing.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

class FadeItemAnimator(private val duration: Long = 300) : ZBaseItemAnimator() {
    /**
     * Makes the view transparent before animateAddImpl runs, so it is not shown at full opacity
     * before the fade begins.
     */
    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.setAlpha(0f)
    }

    override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {}
    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val animation = holder.itemView.animate()
        animation.alpha(1f)
            .setDuration(duration).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dispatchAddFinished(holder)
                }
            }).start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val animation = holder.itemView.animate()
        animation.alpha(0f)
            .setDuration(duration).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dispatchRemoveFinished(holder)
                    // Alpha is set back to 1 after the removal is reported, so a reused view is
                    // not left invisible.
                    holder.itemView.setAlpha(1f)
                }
            }).start()
    }

    override fun animateChangeImpl(changeInfo: ItemChangeInfo) {}
}
