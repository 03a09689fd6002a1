package com.zomato.ui.atomiclib.utils.rv.itemAnimator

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
        view.animate().scaleX(1f).setDuration(addDuration).withEndAction { dispatchAddFinished(holder) }.start()
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.animate().scaleX(0f).setDuration(removeDuration).withEndAction {
            view.scaleX = 1f
            dispatchRemoveFinished(holder)
        }.start()
        return false
    }
}
