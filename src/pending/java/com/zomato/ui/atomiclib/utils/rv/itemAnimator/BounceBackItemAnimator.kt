/*
 * Animates RecyclerView item adds and removes with a scale-and-fade bounce and item changes with a
 * slide and crossfade, filling in the ZBaseItemAnimator hooks. Each animate*Impl method builds a
 * ViewPropertyAnimator on the holder's itemView, attaches a listener that reports start and finish
 * to the base class, and starts it. When an animation ends, the holder is taken out of the base
 * class's pendingAdditions, pendingRemovals or animatingChanges collection, and only then is
 * dispatchFinishedWhenDone called.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView

class BounceBackItemAnimator(callback2: Callback2? = null) :
    ZBaseItemAnimator() {
    interface Callback2

    // The constructor argument is not kept, so no callback is ever returned.
    val callback: Callback2?
        get() = null

    /**
     * Nothing is prepared here because createAddAnimator sets the starting alpha and scale itself
     * just before the add animation runs.
     */
    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {}

    override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {}
    /**
     * Puts the view at 90% scale and fully transparent, then returns an unstarted animator that
     * grows it to full size and opacity over 250 ms; the caller adds the interpolator and the
     * listener, then starts it.
     */
    private fun createAddAnimator(holder: RecyclerView.ViewHolder): ViewPropertyAnimator {
        val itemView: View = holder.itemView
        itemView.setAlpha(0.0f)
        itemView.setScaleX(0.9f)
        itemView.setScaleY(0.9f)
        return itemView.animate()
            .setDuration(250)
            .alpha(1.0f)
            .scaleX(1.0f)
            .scaleY(1.0f)
    }

    /**
     * The reverse of the add: from fully shown at full size, the view shrinks to 90% and fades out
     * over 150 ms.
     */
    private fun createRemoveAnimator(holder: RecyclerView.ViewHolder): ViewPropertyAnimator {
        val view: View = holder.itemView
        view.setAlpha(1.0f)
        view.setScaleX(1.0f)
        view.setScaleY(1.0f)
        return view.animate()
            .setDuration(150)
            .alpha(0.0f)
            .scaleX(0.9f)
            .scaleY(0.9f)
    }

    /**
     * This is the add duration reported to the base class; the add animation itself runs for the
     * 250 ms set in createAddAnimator.
     */
    override val addDuration: Long
        get() = 200L

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        var animator: ViewPropertyAnimator? = createAddAnimator(holder)
        animator = if ((animator != null)) {
            animator.setInterpolator(AccelerateDecelerateInterpolator())
        } else {
            holder.itemView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(100)
        }

        // Both end overloads do the same steps: reset the view through clearItemView, report the
        // add as finished, drop the holder from pendingAdditions, then call
        // dispatchFinishedWhenDone. A cancel only resets the view.
        animator?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                clearItemView(holder.itemView)
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                clearItemView(holder.itemView)
                dispatchAddFinished(holder)
                pendingAdditions().remove(holder)
                dispatchFinishedWhenDone()
                callback
            }

            override fun onAnimationStart(animation: Animator) {
                dispatchAddStarting(holder)
            }

            override fun onAnimationEnd(animation: Animator) {
                clearItemView(holder.itemView)
                dispatchAddFinished(holder)
                pendingAdditions().remove(holder)
                dispatchFinishedWhenDone()
                callback
            }
        })?.start()
    }

    /**
     * The old holder's view slides by the layout delta and fades to 0 while the new holder's view
     * slides from its current offset to 0 and fades to 1; both use getChangeDuration() and run at
     * the same time.
     */
    override fun animateChangeImpl(changeInfo: ItemChangeInfo) {
        val holderOld = changeInfo.oldHolder()
        val oldViewPropertyAnimator: ViewPropertyAnimator
        val view: View? = if (holderOld == null) null else holderOld.itemView

        val holderNew = changeInfo.newHolder()
        val view2: View? = if (holderNew == null) null else holderNew.itemView
        if ((view != null)) {
            oldViewPropertyAnimator = view.animate().setDuration(getChangeDuration())
            if ((holderOld != null)) {
                // The holder is registered in animatingChanges before the animation starts and is
                // removed in onAnimationEnd, which runs just before dispatchFinishedWhenDone.
                animatingChanges().add(holderOld)
            }
            // For example, fromX 10 and toX 40 give translationX 30, moving the old view toward
            // the new position.
            oldViewPropertyAnimator.translationX(changeInfo.toX() - changeInfo.fromX())
            oldViewPropertyAnimator.translationY(changeInfo.toY() - changeInfo.fromY())

            val finalView: View = view
            val oldViewAnimation = oldViewPropertyAnimator.alpha(0f).setListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchChangeStarting(changeInfo.oldHolder(), true)
                }

                override fun onAnimationEnd(animator: Animator) {
                    // View.animate() returns the same animator for a given view, so the listener
                    // is cleared here to stop it firing on later animations of this view. Alpha
                    // and translation are reset so a reused view starts from a neutral state.
                    oldViewPropertyAnimator.setListener(null)
                    finalView.setAlpha(1f)
                    finalView.setTranslationX(0f)
                    finalView.setTranslationY(0f)
                    dispatchChangeFinished(changeInfo.oldHolder(), true)
                    animatingChanges().remove(changeInfo.oldHolder())
                    dispatchFinishedWhenDone()
                }
            })
            oldViewAnimation.start()
        }
        if ((view2 != null)) {
            val newViewAnimation = view2.animate()
            if ((holderNew != null)) {
                animatingChanges().add(holderNew)
            }

            val finalView2: View = view2
            newViewAnimation.translationX(0f).translationY(0f).setDuration(getChangeDuration()).alpha(1f)
                .setListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchChangeStarting(changeInfo.newHolder(), false)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // This is the same listener clearing and view reset as for the old view,
                        // applied to the new holder's view.
                        newViewAnimation.setListener(null)
                        finalView2.setAlpha(1f)
                        finalView2.setTranslationX(0f)
                        finalView2.setTranslationY(0f)
                        dispatchChangeFinished(changeInfo.newHolder(), false)
                        animatingChanges().remove(changeInfo.newHolder())
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }

    }

    /**
     * Follows the same flow as animateAddImpl but for removal: the shrink-and-fade animator runs,
     * then removal is reported and the holder leaves pendingRemovals.
     */
    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        var animator: ViewPropertyAnimator? = createRemoveAnimator(holder)
        animator = if ((animator != null)) {
            animator.setInterpolator(AccelerateDecelerateInterpolator())
        } else {
            holder.itemView.animate().alpha(0.0f).setDuration(100)
        }

        animator?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                clearItemView(holder.itemView)
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                clearItemView(holder.itemView)
                dispatchRemoveFinished(holder)
                pendingRemovals().remove(holder)
                dispatchFinishedWhenDone()
                callback
            }

            override fun onAnimationStart(animation: Animator) {
                dispatchRemoveStarting(holder)
            }

            override fun onAnimationEnd(animation: Animator) {
                clearItemView(holder.itemView)
                dispatchRemoveFinished(holder)
                pendingRemovals().remove(holder)
                dispatchFinishedWhenDone()
                callback
            }
        })?.start()
    }
}
