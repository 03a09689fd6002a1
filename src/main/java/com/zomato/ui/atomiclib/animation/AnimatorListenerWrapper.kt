package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView.Companion.isAnimationCancelled
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView.Companion.setAnimationCancelled
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView.Companion.setLoading

/**
 * Passes every event to the wrapped listener except an end that follows a cancel. The cancelled
 * flag lives on the view and is cleared on the next start.
 */
class AnimatorListenerWrapper(private val listener: Animator.AnimatorListener, private val view: ZLottieAnimationView) : Animator.AnimatorListener {

    // Called when the animation is canceled
    override fun onAnimationCancel(animation: Animator) {
        // Sets a boolean flag indicating that the animation was cancelled
        view.setAnimationCancelled(true)
        // Notifies the listener that the animation was canceled
        listener.onAnimationCancel(animation)
    }

    // Called when the animation ends
    override fun onAnimationEnd(animation: Animator) {
        // Notifies the listener that the animation has ended, but only if the animation was not cancelled
        if (!view.isAnimationCancelled()) {
            // Platform animators call onAnimationEnd right after onAnimationCancel, so without the
            // flag the listener would see both.
            listener.onAnimationEnd(animation)
        }
    }

    // Called when the animation is repeated
    override fun onAnimationRepeat(animation: Animator) {
        // Notifies the listener that the animation has been repeated
        listener.onAnimationRepeat(animation)
    }

    // Called when the animation starts
    override fun onAnimationStart(animation: Animator) {
        // Clears the boolean flag indicating that the animation was cancelled
        view.setAnimationCancelled(false)
        // Disables the loading state
        view.setLoading(false)
        // Notifies the listener that the animation has started
        listener.onAnimationStart(animation)
    }
}
