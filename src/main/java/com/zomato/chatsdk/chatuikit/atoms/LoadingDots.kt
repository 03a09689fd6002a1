/*
 * Animates a row of dots that bounce one after another, using one repeating ValueAnimator. init
 * sets fixed timings and sizes, works out each dot's start, peak and end time within a cycle, and
 * adds the dot and spacer views. The animator is built lazily on attach or on becoming visible.
 * Each frame calls updateDots, which reads the shared offset arrays. Once the animator exists,
 * offsets and dots are never rebuilt.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.ChatDrawables
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.safeGet

class LoadingDots : LinearLayout {

    /**
     * Created at most once; once set, it makes computeDotOffsets and addDots return early.
     */
    private var animator: ValueAnimator? = null
    private var dotViews: MutableList<View>? = null
    /**
     * Per-dot times in milliseconds within one cycle; the defaults give starts 20, 260, 500, peaks
     * 220, 460, 700 and ends 420, 660, 900.
     */
    private var dotStartOffsets: IntArray? = null
    private var dotPeakOffsets: IntArray? = null
    private var dotEndOffsets: IntArray? = null
    private var bounceHeight: Int = 0
    private var halfBounceDuration: Int = 0
    private var dotCount = 0
    private var dotSize = 0
    private var animationDuration = 0
    private var startDelay = 0
    private var bounceDuration = 0

    private var attached: Boolean = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun computeDotOffsets() {
        if (animator != null) {
            return
        }
        // Time left after the first delay and one bounce is spread evenly between the dots: (900 -
        // (20 + 400)) / (3 - 1) = 240 ms between starts.
        val remainingTime = (animationDuration - (startDelay + bounceDuration))
        val delayOffset = remainingTime / (dotCount - 1)
        halfBounceDuration = bounceDuration / 2
        dotStartOffsets = IntArray(dotCount)
        dotPeakOffsets = IntArray(dotCount)
        dotEndOffsets = IntArray(dotCount)
        for (index in 0..<dotCount) {
            val dotStartOffset = ((delayOffset * index) + startDelay)
            dotStartOffsets?.set(index, dotStartOffset)
            dotPeakOffsets?.set(index, dotStartOffset + halfBounceDuration)
            dotEndOffsets?.set(index, dotStartOffset + bounceDuration)
        }
    }

    private fun createAnimator() {
        if (animator != null) {
            return
        }
        // Runs again after init because the animator is still null here, so offsets and dots are
        // rebuilt once more.
        computeDotOffsets()
        addDots(context)
        // The animated value is the elapsed milliseconds of the cycle, on the same scale as the
        // offset arrays.
        animator = ValueAnimator.ofInt(0, animationDuration).apply {
            addUpdateListener { valueAnimator -> updateDots(this@LoadingDots, valueAnimator) }
            duration = animationDuration.toLong()
            repeatCount = ValueAnimator.INFINITE
        }
    }

    /**
     * Tints the dot only when its drawable is a GradientDrawable.
     */
    private fun createDotView(context: Context): View {
        val dotView = ImageView(context)
        dotView.setImageResource(ChatDrawables.loadingDot)
        (dotView.getDrawable() as? GradientDrawable)?.setColor(
            ThemeColors.getColor(
                context,
                ColorRes.loadingDotColor
            )
        )
        return dotView
    }

    private fun init() {
        this.dotCount = 3
        this.dotSize = AtomicLibInit.getDimensionPixelSize(DimenRes.loadingDotSize)
        this.animationDuration = 900
        this.startDelay = 20
        this.bounceDuration = 400
        this.bounceHeight = AtomicLibInit.getDimensionPixelSize(DimenRes.loadingDotBounceHeight)
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        computeDotOffsets()
        addDots(context)
    }

    private fun addDots(context: Context) {
        if (animator != null) {
            return
        }
        // Clears children so a rebuild does not stack dots. dotViews holds only the dots, so its
        // indices match the offset arrays (3 dots plus 2 spacers give 5 children).
        removeAllViews()
        dotViews = ArrayList(dotCount)
        val layoutParams = LayoutParams(dotSize, dotSize)
        val spacerLayoutParams = LayoutParams(
            getResources().getDimensionPixelSize(DimenRes.loadingDotSpacing), dotSize
        )

        for (i in 0..<dotCount) {
            val dotView = createDotView(context)
            addView(dotView, layoutParams)
            dotViews?.add(dotView)
            if (i < dotCount - 1) {
                addView(View(context), spacerLayoutParams)
            }
        }
    }

    private fun startIfAttached() {
        if (!attached) {
            return
        }
        // Does nothing if the animator was never created.
        if (animator == null || !animator!!.isRunning) {
            animator?.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        createAnimator()
        if (visibility == VISIBLE) {
            animator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // end() jumps to the final value, where every dot's progress is 0, so the dots land flat;
        // the animator is kept for the next attach.
        animator?.end()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Extra height of one bounce leaves room above the bottom-aligned dots for their negative
        // translationY.
        setMeasuredDimension(measuredWidth, measuredHeight + bounceHeight)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            INVISIBLE, GONE -> animator?.end()
            VISIBLE -> {
                createAnimator()
                startIfAttached()
            }
            else -> {}
        }
    }

    companion object {
        private fun updateDots(dots: LoadingDots, valueAnimator: ValueAnimator) {
            val dotCount = if (dots.dotViews != null) dots.dotViews?.size ?: 0 else dots.dotCount
            // Despite the name this is elapsed milliseconds; frames before startDelay leave the
            // dots unchanged.
            val animatedFraction = valueAnimator.animatedValue as? Int ?: 0
            if (animatedFraction < dots.startDelay) {
                return
            }
            for (i in 0..<dotCount) {
                val dot: View? = dots.dotViews?.safeGet(i)
                // Holds the dot's start offset, not its end.
                val endOffset = dots.dotStartOffsets?.getOrNull(i) ?: 0

                var progress = 0f
                // Rise, then fall, each over halfBounceDuration. For the middle dot at 360 ms,
                // progress is (360 - 260) / 200 = 0.5; at 560 ms it is 1 - (560 - 260 - 200) / 200
                // = 0.5. Outside its window progress stays 0.
                if (animatedFraction >= endOffset) {
                    if (animatedFraction < (dots.dotPeakOffsets?.getOrNull(i) ?: 0)) {
                        // Going upward
                        progress = (animatedFraction - endOffset) / dots.halfBounceDuration.toFloat()
                    } else if (animatedFraction < (dots.dotEndOffsets?.getOrNull(i) ?: 0)) {
                        // Coming back down
                        progress = 1 - (animatedFraction - endOffset - dots.halfBounceDuration) / dots.halfBounceDuration.toFloat()
                    }
                }
                // A negative translation lifts the dot, by the full bounceHeight at the peak.
                val newY = dots.bounceHeight * -progress
                dot?.translationY = newY
            }
        }
    }
}
