package com.zomato.ui.lib.utils

import android.animation.Animator
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import java.lang.ref.WeakReference

/**
 * A custom [PopupWindow] implementation that displays Lottie animations with lifecycle awareness.
 * The popup automatically handles lifecycle events, animation playback, and auto-dismissal.
 *
 * Key features:
 * - Lottie animation playback support
 * - Lifecycle awareness (auto-dismiss on pause)
 * - Configurable auto-dismissal timer
 * - Optional background overlay
 * - Memory-safe with WeakReference handling
 *
 * Usage:
 * ```
 * LottiePopUp.Builder(WeakReference(activity))
 *     .attachLifecycle(lifecycle)
 *     .setAnimationData(animationData)
 *     .show()
 * ```
 */
class LottiePopUp : PopupWindow, LifecycleEventObserver {


    companion object {
        /**
         * Default delay in milliseconds before auto-dismissing the popup if no custom duration is provided.
         */
        private const val DELAY_DISMISS = 1000L
    }

    /**
     * Animation configuration data.
     */
    private var animationData: TriggerAnimationActionData? = null

    /**
     * Lazy-initialized main thread handler for animation lifecycle callbacks.
     */
    private val handler: Handler by lazy { createMainHandler() }

    /**
     * Auto-dismissal action callback.
     */
    private val dismissAction = { dismiss() }

    constructor()

    /**
     * Creates a fresh Handler instance bound to the main looper.
     * Used for scheduling animation callbacks and auto-dismissal.
     */
    private fun createMainHandler() = Handler(Looper.getMainLooper())


    /**
     * Configures and starts the Lottie animation playback.
     *
     * If animation data with a URL is provided, it sets up the animation with that URL,
     * the repeat count, and listener callbacks. The popup dismisses when the animation
     * ends or gets cancelled.
     * If the animation data or its URL is missing, the popup immediately dismisses.
     *
     * @param animationData The configuration data for the animation. Can be null.
     * @param animationView The view that will render the Lottie animation.
     */
    private fun playAnimation(
        animationData: AnimationData?,
        animationView: ZLottieAnimationView
    ) {
        val data = animationData
        // Missing data or an empty url dismisses at once without playing.
        if (data != null && data.url.isNullOrEmpty().not()) {
            animationView.setAnimationFromUrl(data.url)
            // A null repeat count plays the animation once.
            animationView.setRepeatCount(data.repeatCount ?: 0)
            animationView.w()

            // End and cancel both dismiss, unless the maxDuration timer fires first.
            animationView.g(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // no-op
                }

                override fun onAnimationEnd(animator: Animator) {
                    dismiss()
                }

                override fun onAnimationCancel(animator: Animator) {
                    dismiss()
                }

                override fun onAnimationRepeat(animator: Animator) {
                    // no-op
                }
            })
            return
        }
        dismiss()
    }

    /**
     * Lifecycle callback that automatically dismisses the popup when the associated lifecycle owner pauses.
     * This prevents the popup from staying visible when the corresponding UI is no longer attached or active.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_PAUSE dismisses; other lifecycle events leave the popup showing.
        if (event == Lifecycle.Event.ON_PAUSE) {
            dismiss()
        }
    }

    /**
     * Renders and displays the configured animation.
     * This method handles the actual inflation and display of the popup window
     * and the Lottie animation setup.
     */
    private fun showInternal(weakActivityRef: WeakReference<Activity>) {
        // If the activity is gone, nothing is shown and no dismiss timer is posted.
        val weakActivity = weakActivityRef.get()
        val layoutInflater: LayoutInflater
        try {
            // Any failure getting the inflater also aborts silently.
            layoutInflater =
                weakActivity?.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
                    ?: return
        } catch (e: Exception) {
            return
        }

        // Inflated with no parent, so the root's XML layout params are dropped and the popup's own
        // size applies.
        val contentView = layoutInflater.inflate(LayoutIds.lottie_pop_up, null)
        val animationView = contentView.findViewById<ZLottieAnimationView>(ViewIds.lottie_animation_view)
        this.contentView = contentView

        // Touches are taken only when a background colour is set; otherwise they pass through to
        // the activity.
        val hasBackground = animationData?.bgColor != null
        // With clipping off, the computed position is used even if the popup reaches past the
        // screen edges.
        isClippingEnabled = false
        isTouchable = hasBackground
        isOutsideTouchable = hasBackground

        // Sizes are in dp and converted to px. A missing size wraps content.
        val animationWidth =
            animationData?.animation?.width?.let { dpToPx(it.toInt()) }
        val animationHeight =
            animationData?.animation?.height?.let { dpToPx(it.toInt()) }

        animationView.layoutParams.width = animationWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT
        animationView.layoutParams.height = animationHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT

        // Full-page mode also writes 0 into positionX of the passed-in data object.
        if (animationData?.isFullPageAnimation == true) {
            animationView.layoutParams.width = getScreenWidth()
            animationData?.positionX = 0
        }

        val windowDecor = weakActivity?.window?.decorView
        // positionX and positionY are the animation's centre. A centre of 540 with a 200 px width
        // gives a left edge of 440. With no size, the offset is 0.
        val centerX = animationData?.positionX ?: (getScreenWidth() / 2)
        val horizontalOffset =
            if (animationData?.isFullPageAnimation == true) 0 else (animationWidth ?: 0) / 2
        val positionX: Int = centerX - horizontalOffset

        val centerY = animationData?.positionY ?: (getScreenHeight() / 2)
        val verticalOffset = (animationHeight ?: 0) / 2
        val positionY: Int = centerY - verticalOffset


        showAtLocation(
            windowDecor,
            Gravity.NO_GRAVITY,
            positionX,
            positionY
        )
        playAnimation(animationData?.animation, animationView)
        // The timer dismisses even if the animation is still playing or never loads. It defaults
        // to 1000 ms, and a second dismiss on a closed popup returns early.
        handler.postDelayed(
            dismissAction,
            animationData?.maxDuration ?: DELAY_DISMISS
        )
    }

    override fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        handler.removeCallbacks { dismissAction() }
        super.setOnDismissListener(onDismissListener)
    }

    /**
     * Builder class for creating and configuring [LottiePopUp] instances.
     * Provides a fluent API for setting up animation data and lifecycle attachment.
     *
     * @property popUp The [LottiePopUp] instance being constructed
     * @param activity WeakReference to the activity that will host the popup
     */
    class Builder(private val activity: WeakReference<Activity>) {

        /**
         * Private LottiePopUp instance owned by the builder
         */
        private val popUp: LottiePopUp = LottiePopUp()

        /**
         * Attaches a lifecycle to the PopUp for automatic dismissal on pause
         *
         * @param lifecycle The lifecycle to attach
         * @return The builder instance for chaining calls
         */
        fun attachLifecycle(lifecycle: Lifecycle): Builder {
            // The popup registers itself as the observer, so a pause dismisses it.
            lifecycle.a(popUp)
            return this
        }

        /**
         * Sets the animation data to be displayed in the PopUp
         *
         * @param animationData The animation data to display
         * @return The builder instance for chaining calls
         */
        fun setAnimationData(animationData: TriggerAnimationActionData?): Builder {
            // Must be set before show(), which reads it while building the window.
            popUp.animationData = animationData
            return this
        }

        /**
         * Displays the PopUp
         */
        fun show() {
            // Sizes are set before showInternal so the window wraps its content.
            popUp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popUp.height = ViewGroup.LayoutParams.WRAP_CONTENT

            popUp.showInternal(activity)

            // Dimming runs after showing and needs inflated content, so it is skipped when the
            // activity was gone.
            if (popUp.animationData?.bgColor != null && popUp.contentView != null) {
                PillViewUtils.applyBackgroundDim(popUp)
            }
        }
    }
}
