/*
 * Draws concentric RippleView children centred in a RelativeLayout and animates their scale and
 * alpha in an endless pulse. Construction with attributes reads styled attributes, builds one
 * shared Paint and LayoutParams, then creates the ripple views and their animators and hands them
 * to a single AnimatorSet; each step reads fields set by the step before it. startRippleAnimation
 * and stopRippleAnimation toggle that set, guarded by rippleAnimationRunning. When the context
 * resolves to a LifecycleOwner, its ON_DESTROY event stops the animation and unregisters the
 * observer.
 */
package com.zomato.ui.lib.atom.ripplePulse

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.snippet.commons.CommonsColors
import com.zomato.ui.snippet.commons.CommonsDimens
import com.zomato.ui.snippet.commons.RatingStyleable

class RippleBackground : RelativeLayout, LifecycleEventObserver {

    companion object {
        /**
         * Style 0 fills each ripple and zeroes its radius; any other value draws a stroke.
         */
        private const val DEFAULT_RIPPLE_STYLE = 0
        /**
         * Type 1 staggers start delays by ripple index; every other value takes the default
         * branch, where all ripples run in sync.
         */
        private const val ANIMATION_TYPE_DEFAULT = 0
        private const val ANIMATION_TYPE_STAGGERED = 1
        private const val DEFAULT_RIPPLE_COUNT = 6
        /**
         * These defaults apply when the XML omits an attribute: 3000 ms over 6 ripples gives a 500
         * ms delay step.
         */
        private const val DEFAULT_DURATION = 3000
        private const val DEFAULT_SCALE = 6.0f
    }

    private var animationType = 0

    private var ripplePaint: Paint? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Filled by addRipples with three animators per ripple, passed to playTogether, and cleared on
     * ON_DESTROY.
     */
    private var animators: ArrayList<Animator>? = null
    /**
     * One instance is shared by every ripple child and centres it in this layout.
     */
    private var layoutParams: LayoutParams? = null
    /**
     * Makes repeated start or stop calls no-ops; it becomes true only when animatorSet exists.
     */
    private var rippleAnimationRunning = false
    private var rippleColor = 0
    private var rippleRadius = 0f
    private var rippleSpacing = 0f
    private var duration = 0
    private var rippleCount = 0
    /**
     * duration divided by rippleCount in whole milliseconds, set in initPaintAndLayout.
     */
    private var delayStep = 0
    private var rippleScale = 0f
    private var rippleStyle = 0

    /**
     * Child views are set VISIBLE on start; nothing in this class hides them again.
     */
    private val ripples = ArrayList<RippleView>()

    /**
     * This constructor skips initialize, so no ripples are added and animatorSet stays null, which
     * makes startRippleAnimation do nothing.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    /**
     * Must run after initPaintAndLayout, because it dereferences ripplePaint and animators with !!
     * and reads layoutParams and delayStep. Each ripple gets ScaleX, ScaleY and Alpha animators
     * that repeat forever in RESTART mode.
     */
    private fun addRipples() {
        repeat(rippleCount) { index ->
            val rippleView = RippleView(context, rippleRadius, ripplePaint!!)
            addView(rippleView, layoutParams)
            ripples.add(rippleView)

            if (animationType == ANIMATION_TYPE_STAGGERED) {
                // Each ripple starts one delay step after the previous one
                val scaleXAnimator = ObjectAnimator.ofFloat(
                    rippleView, "ScaleX", 1.0f, rippleScale
                )
                scaleXAnimator.repeatCount = ValueAnimator.INFINITE
                scaleXAnimator.repeatMode = ValueAnimator.RESTART
                // startDelay delays only the first run and repeats restart at once, so the offset
                // persists. With the defaults, the six ripples begin at 0, 500, 1000, 1500, 2000
                // and 2500 ms, and each grows from 1x to rippleScale while fading from opaque to
                // transparent.
                scaleXAnimator.startDelay = index * delayStep.toLong()
                scaleXAnimator.duration = duration.toLong()
                animators!!.add(scaleXAnimator)

                val scaleYAnimator = ObjectAnimator.ofFloat(
                    rippleView, "ScaleY", 1.0f, rippleScale
                )
                scaleYAnimator.repeatCount = ValueAnimator.INFINITE
                scaleYAnimator.repeatMode = ValueAnimator.RESTART
                scaleYAnimator.startDelay = index * delayStep.toLong()
                scaleYAnimator.duration = duration.toLong()
                animators!!.add(scaleYAnimator)

                val alphaAnimator = ObjectAnimator.ofFloat(
                    rippleView, "Alpha", 1.0f, 0.0f
                )
                alphaAnimator.repeatCount = ValueAnimator.INFINITE
                alphaAnimator.repeatMode = ValueAnimator.RESTART
                alphaAnimator.startDelay = index * delayStep.toLong()
                alphaAnimator.duration = duration.toLong()
                animators!!.add(alphaAnimator)
            } else {
                // Here every ripple gets the same delay and the keyframes 0, 1, 2, 3 and
                // rippleScale, so all ripples move together. With the default scale of 6.0, the
                // view passes 1x, 2x and 3x at quarter steps of progress and reaches 6x at the
                // end, while alpha falls from half opacity.
                val scaleXAnimator = ObjectAnimator.ofFloat(
                    rippleView,
                    "ScaleX",
                    0.0f,
                    1.0f,
                    2.0f,
                    3.0f,
                    rippleScale
                )
                scaleXAnimator.repeatCount = ValueAnimator.INFINITE
                scaleXAnimator.repeatMode = ValueAnimator.RESTART
                scaleXAnimator.startDelay = delayStep.toLong()
                scaleXAnimator.duration = duration.toLong()
                animators!!.add(scaleXAnimator)

                val scaleYAnimator = ObjectAnimator.ofFloat(
                    rippleView,
                    "ScaleY",
                    0.0f,
                    1.0f,
                    2.0f,
                    3.0f,
                    rippleScale
                )
                scaleYAnimator.repeatCount = ValueAnimator.INFINITE
                scaleYAnimator.repeatMode = ValueAnimator.RESTART
                scaleYAnimator.startDelay = delayStep.toLong()
                scaleYAnimator.duration = duration.toLong()
                animators!!.add(scaleYAnimator)

                val alphaAnimator = ObjectAnimator.ofFloat(
                    rippleView, "Alpha", 0.5f, 0.0f
                )
                alphaAnimator.repeatCount = ValueAnimator.INFINITE
                alphaAnimator.repeatMode = ValueAnimator.RESTART
                alphaAnimator.startDelay = delayStep.toLong()
                alphaAnimator.duration = duration.toLong()
                animators!!.add(alphaAnimator)
            }
        }
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        // In the layout editor this returns early and the view stays empty.
        if (isInEditMode) return
        if (attrs == null) {
            throw IllegalArgumentException("Attributes should be provided to this view,")
        }
        // Observe the host activity so the animation is stopped when it is destroyed
        val activity = ViewUtils2.getActivity(context) as? LifecycleOwner
        // The safe cast gives null when the context does not resolve to a LifecycleOwner; no
        // observer is then registered, and only a direct stopRippleAnimation call halts the pulse.
        activity?.lifecycle?.addObserver(this)
        // The order matters: initPaintAndLayout needs duration and rippleCount, addRipples needs
        // the paint, layout params and list, and playTogether needs the filled list.
        readAttributes(context, attrs)
        initPaintAndLayout()
        addRipples()
        animatorSet!!.playTogether(animators)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // Each attribute falls back to a library colour, a dimension or a companion default; the
        // TypedArray is recycled once every value has been copied out.
        val typedArray = context.obtainStyledAttributes(attrs, RatingStyleable.RippleBackground)
        rippleColor = typedArray.getColor(
            RatingStyleable.rippleColor,
            ContextCompat.getColor(getContext(), CommonsColors.defaultRippleColor)
        )
        rippleRadius = typedArray.getDimension(
            RatingStyleable.rippleRadius,
            resources.getDimension(CommonsDimens.rippleRadius)
        )
        rippleSpacing = typedArray.getDimension(
            RatingStyleable.rippleSpacing,
            resources.getDimension(CommonsDimens.rippleSpacing)
        )

        duration = typedArray.getInt(RatingStyleable.rippleDuration, DEFAULT_DURATION)
        rippleCount = typedArray.getInt(RatingStyleable.rippleCount, DEFAULT_RIPPLE_COUNT)
        rippleScale = typedArray.getFloat(RatingStyleable.rippleScale, DEFAULT_SCALE)
        rippleStyle = typedArray.getInt(RatingStyleable.rippleStyle, DEFAULT_RIPPLE_STYLE)
        animationType =
            typedArray.getInt(RatingStyleable.rippleAnimationType, ANIMATION_TYPE_DEFAULT)

        typedArray.recycle()
    }

    private fun initPaintAndLayout() {
        // This is integer division, so 3000 ms over 7 ripples gives 428; a rippleCount of 0 throws
        // ArithmeticException here.
        delayStep = duration / rippleCount
        ripplePaint = Paint()
        ripplePaint!!.isAntiAlias = true

        if (rippleStyle == DEFAULT_RIPPLE_STYLE) {
            // Filled ripples ignore the XML radius, because it is zeroed before the size below is
            // computed and before RippleView receives it.
            rippleRadius = 0f
            ripplePaint!!.style = Paint.Style.FILL
        } else {
            ripplePaint!!.style = Paint.Style.STROKE
        }

        ripplePaint!!.color = rippleColor

        // Width and height both equal twice the sum of spacing and radius: spacing 10px and radius
        // 4px give a 28px square, and the fill style gives 20px.
        val radius = ((rippleSpacing + rippleRadius) * 2).toInt()
        layoutParams = LayoutParams(radius, radius).also {
            it.addRule(CENTER_IN_PARENT, TRUE)
        }

        animatorSet = AnimatorSet()
        // The set passes this interpolator to every child animator.
        animatorSet!!.interpolator = AccelerateDecelerateInterpolator()
        animators = ArrayList()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The animation is stopped before the list is cleared and the observer removed, so the set
        // does not keep running after the activity is destroyed.
        if (event == Lifecycle.Event.ON_DESTROY) {
            stopRippleAnimation()
            animators?.clear()
            val activity = ViewUtils2.getActivity(context) as? LifecycleOwner
            activity?.lifecycle?.removeObserver(this)
        }
    }

    fun startRippleAnimation() {
        // Ripples are shown before the set starts; if animatorSet is null, the flag stays false
        // and a later call can try again.
        if (!rippleAnimationRunning) {
            ripples.forEach { rippleView ->
                rippleView.visibility = VISIBLE
            }
            animatorSet?.let {
                it.start()
                rippleAnimationRunning = true
            }
        }
    }

    fun stopRippleAnimation() {
        if (rippleAnimationRunning) {
            animatorSet?.let {
                it.end()
                rippleAnimationRunning = false
            }
        }
    }

    /**
     * Changes only the flag and leaves the animators alone: true makes startRippleAnimation do
     * nothing, and false lets the next start call run the set again.
     */
    fun setRippleAnimationRunning(running: Boolean) {
        rippleAnimationRunning = running
    }
}
