/*
 * Adds two view animation helpers: a fade-in that starts from full transparency, and a text swap
 * on PaymentsTextView that hides the change behind a fade.
 */
@file:JvmName("AnimationUtilsKt")

package ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import payments.zomato.baseui.atoms.textviews.PaymentsTextView

fun View.fadeIn() {
    // Alpha is reset to 0 before the view is made visible, so the fade always starts from
    // transparent, even if the view was already showing.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).duration = 800L
}

fun PaymentsTextView.setAnimatedText(newText: String?) {
    // Null or unchanged text returns without animating.
    if (newText == null || text.toString() == newText) return
    // Fades out, swaps the text when the animation repeats, then fades back in
    ObjectAnimator.ofFloat(this, View.ALPHA, 0f).apply {
        // Given a single value, ofFloat animates from the view's current alpha down to 0. One
        // reverse repeat brings the alpha back to where it started, and onAnimationRepeat fires at
        // the turn, when the alpha is 0.
        repeatCount = 1
        repeatMode = ValueAnimator.REVERSE
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                text = newText
            }
        })
    }.start()
}
