package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.R
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ScaleMode
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.FontWrapper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * A custom view that overrides [LottieAnimationView] and allows you to easily set a url to display an animation.
 *
 * Loading and playback failures are reported to the listener set with [LottieAnimationView.setFailureListener].
 */


class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /*
    * This is a lambda function that sets a new Composition to the ZLottieAnimationView instance when it's loaded.
    * This lambda function takes a LottieComposition instance as its parameter and sets it to the ZLottieAnimationView instance using the setComposition() function.
    * If the setComposition() function throws an exception, the lambda function catches the exception and reports it using the AtomicLibInit.reportException() function.
    * If auto play is not set in the layout attributes but is enabled in the LottieConfig, the animation is started.
    */

    private val compositionListener = LottieListener<LottieComposition> { composition ->

        animationData?.frameIndex = 1
        // Loading ends as soon as a composition arrives, even if setComposition then throws, so
        // onLoadTimeout stays silent afterwards.
        isLoading = false

        // A composition that cannot be applied is reported rather than thrown, so the auto-play
        // check below still runs.
        try {
            setComposition(composition)
        } catch (e: Exception) {
            AtomicLibInit.reportException(
                ZLottieAnimationFailedWhileSettingComposition(
                    "Failed to set composition ${animationData?.url ?: ""}${e.localizedMessage}"
                )
            )
        }

        // Re-reads the layout attributes each time a composition loads; lottie_autoPlay is false when the
        // layout does not set it.
        val autoPlay = run {
            val a: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.LottieAnimationView, defStyleAttr, 0)
            val result =
                a.getBoolean(R.styleable.LottieAnimationView_lottie_autoPlay, false)
            a.recycle()
            result
        }

        // playAnimation() runs here only when the layout leaves it off and lottieConfig asks for it; a null
        // config or null autoPlay means no call.
        if (!autoPlay && lottieConfig?.autoPlay == true) playAnimation()
    }

    private var animationData: AnimationData? = null
    private var lottieConfig: LottieConfig? = null

    /**
     * -1 means no ratio, and onMeasure then keeps the size from super.
     */
    private var aspectRatio = -1f

    /*
     * This property represents the composition task that loads the animation from a URL.
     */
    private var compositionTask: LottieTask<LottieComposition>? = null


    /*
     * This property stores the listener for failures in Lottie animations. This listener will be triggered if the
     * animation fails to load or play for any reason.
     */
    private var failureListener: LottieListener<Throwable>? = null

    /*
    * This property stores the wrapped listener for Lottie animation events, such as when an animation starts, ends,
    * repeats, or is canceled.
    */
    private var animatorListener: Animator.AnimatorListener? = null

    /*
    * Maps each listener passed to addAnimatorListener to the wrapper registered for it.
    */
    private val wrappedListeners = HashMap<Animator.AnimatorListener, Animator.AnimatorListener>()

    /*
    * This property stores a boolean flag to indicate whether the animation has been cancelled. It is used
    * to skip the end callback of a cancelled animation.
    */
    private var animationCancelled = false

    /*
    * This property stores a handler object for the UI thread. This handler can be used to perform UI-related
    * operations on the main thread.
    */
    private var handler = Handler(Looper.getMainLooper())

    /*
    * This property stores a boolean flag to indicate whether the animation is currently loading.
    */
    private var isLoading = true


    /**
     * fontDelegate lives in the companion object, so all instances share it.
     */
    init {
        // Use the regular app font for text in animations
        setFontAssetDelegate(fontDelegate)
    }


    override fun onDraw(canvas: Canvas) {
        // A drawing failure hides the view and goes to the failure listener instead of escaping
        // the draw pass. Clearing isLoading keeps the timeout from reporting a second failure.
        try {
            super.onDraw(canvas)
        } catch (throwable: Throwable) {
            isLoading = false
            visibility = GONE
            failureListener?.onResult(throwable)
        }
    }

    /**
     * The size is adjusted only when an aspect ratio is set; the ratio is width divided by height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        aspectRatio.takeIf { it != -1f }?.let {
            val width = measuredWidth
            val height = measuredHeight

            // With both sides zero there is nothing to scale from, so super's result stands.
            if (width == 0 && height == 0) return
            val finalWidth: Int
            val finalHeight: Int
            // Width wins whenever it is known. Example: width 300 with ratio 1.5 gives height 200;
            // with only height 200 known, width becomes 300.
            if (width > 0) {
                finalWidth = width
                finalHeight = (width / aspectRatio).toInt()
            } else {
                finalHeight = height
                finalWidth = (height * aspectRatio).toInt()
            }
            setMeasuredDimension(finalWidth, finalHeight)
        }
    }

    /**
     * Returns the aspect ratio of the view, or -1 if none is set.
     */
    fun getAspectRatio(): Float = aspectRatio

    /**
     * Sets the aspect ratio of the view.
     */
    fun setAspectRatio(ratio: Float) {
        // requestLayout makes onMeasure apply the new ratio; passing -1 restores the plain
        // measured size.
        aspectRatio = ratio
        requestLayout()

    }


    /*
     * This function sets the URL of an animation file to be loaded and played. It takes a String parameter
     * representing the URL of the animation file.
     */
    override fun setAnimationFromUrl(url: String?) {
        // Remove any existing composition listener to prevent duplicates.
        removeCompositionListener()

        // Start a new composition task to load the animation file from the specified URL.
        compositionTask = LottieCompositionFactory.fromUrl(context, url)
            .addListener(compositionListener)
            .addFailureListener { throwable: Throwable ->
                failureListener?.onResult(throwable)
                // On failure the task is dropped, so removeCompositionListener has no task to act
                // on for the next url.
                compositionTask = null
            }
    }

    /**
     * Sets the failure listener that will be called when the composition
     * has failed to load.
     *
     * @param listener The listener to set.
     */
    override fun setFailureListener(listener: LottieListener<Throwable>?) {
        // Call the superclass implementation of the method.
        super.setFailureListener(listener)

        // Store the listener in the internal property.
        failureListener = listener
    }

    /**
     * Removes the composition listener if it has been added.
     */
    private fun removeCompositionListener() {
        compositionTask?.removeListener(compositionListener)
    }

    /*
    * This method sets the LottieConfig object for this animation view.
    * The LottieConfig object holds configuration options for the animation view.
    *
    * @param config the LottieConfig object to set.
    */
    private fun setLottieConfig(config: LottieConfig?) {
        // Store the provided LottieConfig object in the internal lottieConfig property.
        lottieConfig = config
    }

    /*
    * This method removes the registered (wrapped) AnimatorListener from the current animation view.
    */
    override fun removeAnimatorListener(listener: Animator.AnimatorListener?) {
        // Check if the AnimatorListener parameter is null.
        if (listener == null) {
            // Set the internal animatorListener property to null.
            animatorListener = listener
        }
        // Call the superclass implementation of the method with the registered listener.
        val wrapped = listener?.let { wrappedListeners.remove(it) ?: it } ?: animatorListener
        super.removeAnimatorListener(wrapped)
        // Set the internal animatorListener property to null.
        if (wrapped === animatorListener) animatorListener = null
    }


    /*
    * This method sets the data for this animation view using the provided AnimationData object.
    * The method resolves the animation data and begins playing the animation.
    *
    * @param animationData the AnimationData object containing the animation data.
    * @param repeat the number of times the animation should repeat. Default value is ValueAnimator.INFINITE.
    * @param visibility the visibility of the animation view when there is no animation url. Default value is View.GONE.
    */
    fun setAnimationData(
        animationData: AnimationData?,
        repeat: Int = ValueAnimator.INFINITE,
        visibility: Int = View.GONE
    ) {
        // Resolve the animation to play from the provided AnimationData object.
        val resolvedAnimationData = animationData?.resolveAnimation()
        // Begin playing the animation using the resolved animation data.
        if (!resolvedAnimationData?.url.isNullOrBlank()) {

            // The url is set before the repeat count and playAnimation(). The view ends up VISIBLE only for a
            // non-blank url, otherwise it takes the caller's visibility (GONE by default).
            setAnimationFromUrl(resolvedAnimationData?.url)
            // A repeatCount from the resolved data overrides the repeat argument, which defaults
            // to INFINITE.
            super.setRepeatCount(resolvedAnimationData?.repeatCount ?: repeat)
            playAnimation()
        }

        this.visibility = if (resolvedAnimationData?.url.isNullOrBlank()) visibility else VISIBLE
    }


    /*
    * This method loads an animation from a URL with a specified timeout.
    * The method sets the URL of the animation and prepares it for playback if the animation data is valid.
    *
    * @param animationData the AnimationData object containing the animation data.
    * @param repeat the number of times the animation should repeat. Default value is ValueAnimator.INFINITE.
    * @param visibility the visibility of the animation view when there is no animation url. Default value is View.GONE.
    * @param timeoutInMs the timeout duration for loading the animation in milliseconds. Default value is 5000.
    * @param lottieConfig the LottieConfig object containing the configuration options for the animation view.
    *                     Default value is null.
    */
    fun loadAnimationWithTimeout(
        animationData: AnimationData?,
        repeat: Int = ValueAnimator.INFINITE,
        visibility: Int = View.GONE,
        timeoutInMs: Long = 5000,
        lottieConfig: LottieConfig? = null,
    ) {
        // Schedule the load timeout, then set the URL if the animation data is valid.
        val resolvedAnimationData = animationData?.resolveAnimation()
        // Posted even for a blank url. It reports only if isLoading is still true when it fires,
        // and onDetachedFromWindow cancels it. A timeout left from an earlier load is cancelled first.
        isLoading = true
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ onLoadTimeout(resolvedAnimationData) }, timeoutInMs)

        if (!resolvedAnimationData?.url.isNullOrBlank()) {
            // Stored before setAnimationFromUrl because compositionListener reads autoPlay from it
            // when the composition arrives.
            setLottieConfig(lottieConfig)
            setAnimationFromUrl(resolvedAnimationData?.url)
            ViewUtils2.applyImageScale(
                this,
                lottieConfig?.scaleMode,
                ImageView.ScaleType.CENTER_CROP
            )

            super.setRepeatCount(resolvedAnimationData?.repeatCount ?: repeat)
            // Unlike setAnimationData, nothing calls playAnimation() here; compositionListener calls it only
            // when lottieConfig asks for auto play.
            super.setRepeatMode(ValueAnimator.RESTART)
        } else {
            // If the animation data is invalid, set the loading flag to false.
            isLoading = false
        }

        // Set the visibility of the animation view.
        this.visibility = if (resolvedAnimationData?.url.isNullOrBlank()) visibility else VISIBLE
    }


    /**
     * Loads [animationData]'s animation as [loadAnimationWithTimeout] does and plays it once it
     * has loaded, unless [lottieConfig] turns auto play off.
     */
    fun compositionTask(animationData: AnimationData?, lottieConfig: LottieConfig? = null) {
        val config = lottieConfig ?: LottieConfig()
        loadAnimationWithTimeout(animationData, lottieConfig = if (config.autoPlay == null) config.copy(autoPlay = true) else config)
    }

    /*
     * This method is called when the animation has failed to load within the specified timeout period.
     * If the animation is still loading, the `compositionTask` property is set to null and the `failureListener`
     * is called with an exception including the URL of the failed animation. This provides a mechanism for handling
     * cases where the animation takes too long to load, and ensures that the view state is properly updated.
     */
    private fun onLoadTimeout(animationData: AnimationData?) {
        // isLoading is cleared when a composition arrives, when drawing or playAnimation() fails, when the
        // wrapper sees a start, and for a blank url. Otherwise the load counts as timed out.
        if (isLoading) {
            removeCompositionListener()
            compositionTask = null
            failureListener?.onResult(Throwable("Lottie loading timed out for url : ${animationData?.url}"))
        }
    }

    /**
     * Registers a listener for animation events.
     *
     * @param listener The listener to register, or null to remove the currently registered listener.
     */
    override fun addAnimatorListener(listener: Animator.AnimatorListener?) {
        // If the new listener is null, remove the currently registered listener.
        if (listener == null) animatorListener = listener
        else {
            // Otherwise, clear the currently registered listener.
            animatorListener = null
            // Wrap the new listener in an AnimatorListenerWrapper object to add additional functionality.
            animatorListener = AnimatorListenerWrapper(listener, this).also { wrappedListeners[listener] = it }
        }
        // Register the wrapped listener with the parent method.
        super.addAnimatorListener(animatorListener)
    }

    override fun removeAllAnimatorListeners() {
        wrappedListeners.clear()
        super.removeAllAnimatorListeners()
    }

    /**
     * Called when the view is detached from a window.
     * Removes pending callbacks, such as the load timeout, before detaching.
     */
    override fun onDetachedFromWindow() {
        // Remove all pending callbacks and messages from the message queue.
        handler.removeCallbacksAndMessages(null)

        // Call the superclass implementation.
        super.onDetachedFromWindow()
    }

    /**
     * Failures from super.playAnimation() go to failureListener instead of propagating. Clearing isLoading
     * keeps onLoadTimeout from reporting them again.
     */
    override fun playAnimation() {
        try {
            /*
            * This method starts the playback of the animation.
            * The method catches any Throwable thrown by the parent method and sets the isLoading flag to false if a Throwable is caught.
            * The method also triggers the failureListener if a Throwable is caught.
            */
            super.playAnimation()
        } catch (e: Throwable) {
            isLoading = false
            failureListener?.onResult(e)

        }
    }

    /**
     * Extensions declared here can read and write the private animationCancelled and isLoading
     * fields. AnimatorListenerWrapper imports them to share that state with the view.
     */
    companion object {
        /*
        * Font delegate that supplies the regular app typeface for text in animations.
        */
        private val fontDelegate = object : FontAssetDelegate() {
            // Every font family an animation asks for resolves to the regular app typeface.
            override fun fetchFont(fontFamily: String?): Typeface {
                return FontWrapper.getTypeface(FontWrapper.FontStyle.Regular)
            }
        }

        /*
        * This function returns true if the animation has been cancelled, false otherwise.
        * @receiver The ZLottieAnimationView instance.
        * @return true if the animation has been cancelled, false otherwise.
        */
        fun ZLottieAnimationView.isAnimationCancelled(): Boolean = animationCancelled


        /*
        * This function sets the animationCancelled property to the provided boolean value.
        * @receiver The ZLottieAnimationView instance.
        * @param cancelled The boolean value to set the animationCancelled property to.
        */
        fun ZLottieAnimationView.setAnimationCancelled(cancelled: Boolean) {
            animationCancelled = cancelled
        }

        /*
        * This function sets the isLoading property to the provided boolean value.
        * @receiver The ZLottieAnimationView instance.
        * @param loading The boolean value to set the isLoading property to.
        */
        fun ZLottieAnimationView.setLoading(loading: Boolean) {
            isLoading = loading
        }
    }

    /**
     * autoPlay true calls playAnimation() once a composition loads, unless the layout already enables auto
     * play. scaleMode is passed to ViewUtils2.applyImageScale.
     */
    data class LottieConfig(
        val autoPlay: Boolean? = null,
        val scaleMode: ScaleMode? = null,
        /** Asked for by LottieImageView; Lottie's url loader keeps each file in its disk cache in any case. */
        val enableDiskCaching: Boolean? = null,
    ) : Serializable

}
