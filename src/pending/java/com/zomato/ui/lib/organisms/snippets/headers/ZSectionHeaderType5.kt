/*
 * Renders a section header from bound data: a title, a subtitle, a rounded image, optional prefix
 * and top lottie images, a right button and a separator. setData stores the data and binds every
 * child view. Two paths call w() on the lottie views: a window attach when no
 * animationVerticalOffset is set, otherwise pauseLottieWhenNarrow. When the top lottie's animation
 * ends, a gradient shimmer sweeps across the title. On detach the lotties get v(), the shimmer is
 * cancelled, and a flag records whether the shimmer should start again at the next attach.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.lottie.LottieAnimationEndListener
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getViewWidth
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolvePixelSize
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.setClickTracking
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setSeparatorData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

/**
 * [ZSectionHeaderType5] is the UI component for a section header with a title, subtitle, image,
 * optional lottie images, a right button and a separator.
 *
 * Component Type: Organism
 *
 * @see [SectionHeaderType5Data] for the data it binds.
 *
 */
class ZSectionHeaderType5 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: SectionHeaderType5Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataConsumer<SectionHeaderType5Data> {

    /**
     * The running shimmer sweep. It is non-null only between startShimmer creating it and
     * cancelShimmer clearing it, and onDetachedFromWindow reads it to decide whether to restart.
     */
    private var shimmerAnimator: ObjectAnimator? = null
    /**
     * Set on detach when a shimmer was in flight. setData and every attach clear it, so one detach
     * leads to at most one restart.
     */
    private var restartShimmerOnAttach = false
    /**
     * The most recently bound data, possibly null. The click handlers, the tracking getters and
     * the width check read it at the moment they run.
     */
    private var data: SectionHeaderType5Data? = null
    private var actionListener: SectionHeaderType5Interaction? = interaction
    /**
     * Corner radius passed to setImageData for the main image.
     */
    private val cornerRadius = 10.44f
    private val visibilityThreshold:Float = 0.5f

    private var lottieImage: LottieImageView? = null
    private var prefixLottieImage: LottieImageView? = null
    private var titleView: ZTextView? = null
    private var shimmerView: View? = null
    private var subtitleView: ZTextView? = null
    private var imageView: ZRoundedImageView? = null
    private var button: ZButton? = null
    private var separator: ZSeparator? = null

    /**
     * Screen width in pixels, read once at construction. It is the denominator of the width ratio
     * in pauseLottieWhenNarrow.
     */
    private var parentWidth: Int = 0

    init {
        // Inflating with attachToRoot true places the layout's children directly in this
        // ConstraintLayout, so the findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(LayoutIds.sectionHeaderType5, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        lottieImage = findViewById(ViewIds.topImage)
        prefixLottieImage = findViewById(ViewIds.prefixImage)
        titleView = findViewById(ViewIds.title)
        shimmerView = findViewById(ViewIds.shimmerView)
        subtitleView = findViewById(ViewIds.subtitle)
        imageView = findViewById(ViewIds.image)
        button = findViewById(ViewIds.rightButton)
        separator = findViewById(ViewIds.separator)

        AccessibilityUtils.enableAccessibility(this, true)

        // The tracking and click callbacks are function references that read data when they fire,
        // so they use data bound after construction.
        button?.let { btn ->
            btn.setClickTracking(tracking = ::getButtonTracking,
                onInteract = ::onButtonClicked)
        }

        lottieImage?.setClickTracking(tracking = ::getImageTracking, onInteract = ::onImageTapped)

        parentWidth = getScreenWidth(context)
    }

    private fun getButtonTracking(): Trackable? = data?.rightButton

    private fun onButtonClicked(button: View) {
        // Forwards the current rightButton data, which is null if nothing has been bound.
        this.actionListener?.onRightButtonInteracted(this.data?.rightButton)
    }

    private fun getImageTracking(): Trackable? = data?.topImage

    private fun onImageTapped(button: View) {
        // A tap calls w() on the top image's animation view and marks the animation as played, so
        // later pauseLottieWhenNarrow calls return early.
        lottieImage?.lottieAnimationView?.w()
        data?.isAnimationPlayed = true
    }

    private fun startShimmer() {
        // Returns without touching any view unless the title's container animations include an
        // entry whose type is "shimmer".
        val containerAnimations = data?.titleData?.containerAnimations ?: return
        val shimmerAnimationData = containerAnimations
            .firstOrNull { it.type == "shimmer" } ?: return
        val config = shimmerAnimationData.config

        // Skip the shimmer while the title hasn't been measured yet.
        if (titleView!!.measuredWidth == 0) return

        try {
            // The sweep starts a full shimmer width left of the title. For example, a 40px shimmer
            // over a 300px title moves translationX from -40 to 300.
            val shimmerWidth = shimmerView?.width?.toFloat() ?: 0f
            // This local shadows the parentWidth field, so the sweep ends at the title's measured
            // width rather than the screen width.
            val parentWidth = titleView!!.measuredWidth.toFloat()

            val shimmerData = shimmerAnimationData.animationData
            // Uses the ShimmerData color when it resolves, otherwise the primary background token.
            val colorToApply = resolveColor(context, (shimmerData as? ShimmerData)?.color)
                ?: getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)

            // The transparent, color, transparent gradient makes a band that fades out at both
            // edges.
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT),
                    colorToApply,
                    getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
                )
            )
            shimmerView?.background = drawable

            shimmerAnimator = ObjectAnimator
                .ofFloat(shimmerView, "translationX", -shimmerWidth, parentWidth)
                .apply {
                    // Defaults are a 700 ms duration, a 100 ms start delay taken from
                    // repeatInterval, and a repeat count of 0, which means a single run.
                    duration = config?.duration?.toLong() ?: 700L
                    startDelay = config?.repeatInterval?.toLong() ?: 100L
                    repeatCount = config?.repeatCount ?: 0
                    interpolator = AccelerateInterpolator()

                    // The shimmer view is shown only while the animator runs and is hidden again,
                    // with the animator torn down, when it ends.
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            shimmerView?.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            shimmerView?.visibility = View.GONE
                            cancelShimmer()
                        }
                    })
                    start()
                }
        } catch (e: Throwable) {
            // Any failure is reported to the analytics provider, if one exists, and the shimmer
            // view is hidden.
            AtomicLibInit.getAnalyticsProvider()?.trackException(e)
            shimmerView?.visibility = View.GONE
        }

    }

    private fun cancelShimmer() {
        shimmerAnimator?.cancel()
        shimmerAnimator?.removeAllUpdateListeners()
        // Clearing the reference lets onDetachedFromWindow tell whether a sweep was still active.
        shimmerAnimator = null
        shimmerView?.visibility = View.GONE
    }

    // Plays the lottie animations once, when the view's width relative to the screen width reaches the configured threshold
    fun pauseLottieWhenNarrow() {
        // Returns early when no offset is configured, because onAttachedToWindow covers that case,
        // or once the animation has been marked played.
        if (data?.animationVerticalOffset == null || data?.isAnimationPlayed == true) return

        // For example, a 180px view on a 360px screen gives 0.5. With an offset of 0.6 the check
        // passes, both lottie views get w(), and the flag stops any repeat.
        val scale = getViewWidth(this).toFloat() / parentWidth
        if (scale <= (data?.animationVerticalOffset ?: visibilityThreshold)) {
            prefixLottieImage?.lottieAnimationView?.w()
            lottieImage?.lottieAnimationView?.w()
            data?.isAnimationPlayed = true
        }
    }


    // play lottie if no threshold is configured
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no offset, every attach calls w() on both lottie views. With an offset, only a
        // shimmer interrupted by the last detach is restarted here.
        if (data?.animationVerticalOffset == null) {
            prefixLottieImage?.lottieAnimationView?.w()
            lottieImage?.lottieAnimationView?.w()
        } else if (restartShimmerOnAttach) {
            // The lottie is not replayed here, so a shimmer stopped at detach starts again itself.
            startShimmer()
        }
        restartShimmerOnAttach = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        prefixLottieImage?.lottieAnimationView?.v()
        lottieImage?.lottieAnimationView?.v()
        // This must run before cancelShimmer, which nulls the animator and would make the flag
        // always false.
        restartShimmerOnAttach = shimmerAnimator != null
        cancelShimmer()
    }

    override fun setData(sectionData: SectionHeaderType5Data?) {
        data = sectionData
        // Cleared so that a shimmer left over from earlier data does not restart on the next
        // attach.
        restartShimmerOnAttach = false
        // When the data is null it is still stored, but the views keep the contents they were last
        // bound with.
        sectionData ?: return
        // The title and subtitle are built with the same type value and the same section header
        // text color.
        titleView.setTextData(
            TextData2.builder.build(
                type = 44,
                textData = sectionData?.titleData,
                textColor = ColorResources.sectionHeaderTextColor
            )
        )
        imageView.setImage(data?.image)
        // The image height comes from the data, resolved to pixels, and falls back to the default
        // image height.
        imageView.setImageData(
            imageDataConfig = ImageDataConfig.builder.build(data?.image),
            cornerRadius = cornerRadius,
            height = data?.image?.height?.let {
                resolvePixelSize(it)
            } ?: DimenRes.defaultImageHeight
        )

        if (data?.prefixImage != null) {
            prefixLottieImage?.visibility = View.VISIBLE
            // Width and height each fall back to the prefixImageSize dimension on their own, so
            // setting only one still gives a sized view.
            prefixLottieImage?.layoutParams?.apply {
                this.width =
                    data?.prefixImage?.width?.let {
                        resolvePixelSize(it)
                    } ?:  resources.getDimensionPixelOffset(DimenRes.prefixImageSize)
                this.height =
                    data?.prefixImage?.height?.let {
                        resolvePixelSize(it)
                    } ?: resources.getDimensionPixelOffset(DimenRes.prefixImageSize)
            }
            prefixLottieImage?.bindImage(
                animationImageData = data?.prefixImage,
                config = ZLottieAnimationView.LottieConfig(false),
            )
        } else {
            prefixLottieImage?.visibility = View.GONE
        }

        if (data?.topImage != null) {
            lottieImage?.visibility = View.VISIBLE
            // The end listener links the two animations: the shimmer over the title starts only
            // after the top image's lottie animation ends.
            lottieImage?.bindImage(
                animationImageData = data?.topImage,
                config = ZLottieAnimationView.LottieConfig(false),
                animationEndListener = object :
                    LottieAnimationEndListener(data?.topImage?.animationData) {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        startShimmer()
                    }
                })

            lottieImage?.lottieAnimationView?.apply {
                // shouldNotRepeat true gives 0. Otherwise the data's repeatCount is used, and a
                // null repeatCount becomes ValueAnimator.INFINITE.
                val repeatCount =
                    if (data?.topImage?.animationData?.shouldNotRepeat == true) 0 else {
                        data?.topImage?.animationData?.repeatCount ?: ValueAnimator.INFINITE
                    }
                setRepeatCount(repeatCount)
            }
        } else {
            lottieImage?.visibility = View.GONE
        }

        // Logic to add margin to the title if the prefix image is present
        titleView.setMargins(
            if (prefixLottieImage?.visibility == View.VISIBLE) DimenRes.titleMarginWithPrefix else DimenRes.titleMargin,
            DimenRes.titleMargin,
            DimenRes.titleMargin,
            DimenRes.titleMargin
        )

        subtitleView.setTextData(
            TextData2.builder.build(
                type = 44,
                textData = sectionData?.subtitleData,
                textColor = ColorResources.sectionHeaderTextColor
            )
        )

        // The right button data is passed as it is, even when null.
        button?.setButtonData(sectionData.rightButton)
        // The separator is bound last from the stored data.
        separator.setSeparatorData(data?.separator)
    }

    companion object

}
