/*
 * Shows either a Lottie animation or a static image in one frame, chosen on each bind from the
 * given ImageData. bindImage hides the frame for empty data, reports the image to analytics once,
 * and sizes the frame. It then attaches the child the data needs, detaches the other, and loads
 * into it. If an animation fails, the static child is attached and loads a fallback image. The
 * aspectRatio property is applied in onMeasure, where it derives one side of the frame from the
 * other.
 */
package com.zomato.ui.atomiclib.lottie

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

class LottieImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Width divided by height; -1 means no ratio, so onMeasure keeps the parent-measured size. The
     * setter requests layout so a new value is measured again.
     */
    var aspectRatio: Float = -1f
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Both children start GONE and unattached; bindImage adds whichever one the data needs.
     */
    val imageView = ZRoundedImageView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adjustViewBounds = true
        visibility = GONE
    }
    val lottieAnimationView = ZLottieAnimationView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adjustViewBounds = true
        visibility = GONE
    }

    /**
     * Listener passed on the last animation setup, kept so the next setup can remove it before
     * adding a new one.
     */
    private var currentAnimatorListener: LottieAnimationListener? = null

    init {
        setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT))
    }

    /**
     * True when two or more of the three values are non-null; for example, width 40, height null
     * and ratio 1.5 gives true.
     */
    private fun atLeastTwoNonNull(first: Any?, second: Any?, third: Any?): Boolean {
        return listOf(first, second, third).count { it != null } >= 2
    }

    private fun setupAnimation(
        data: AnimationData,
        animatorListener: LottieAnimationListener?,
        lottieConfig: ZLottieAnimationView.LottieConfig?,
    ) {
        // Nothing is set up unless frameIndex is 0, so data with any other frameIndex leaves the
        // current animation, listeners and failure handler untouched.
        if (data.frameIndex == 0) {
            // Removing the previous listener first keeps listeners from piling up on the shared
            // animation view across binds.
            currentAnimatorListener?.let { lottieAnimationView.removeAnimatorListener(it) }
            currentAnimatorListener = animatorListener
            animatorListener?.also { setAnimationListener(it) }
            lottieAnimationView.setFailureListener {
                onAnimationFailure(this@LottieImageView, data, it)
            }
            lottieAnimationView.compositionTask(data, lottieConfig = lottieConfig)
        }
    }

    /**
     * Hides the animation only when the initializer settings are enabled, attaches the image child
     * if it is detached, loads data.fallbackImage and logs the error.
     */
    private fun onAnimationFailure(view: LottieImageView, data: AnimationData, it: Throwable) {
        if (AtomicLibInit.InitializerSettings.isEnabled()) view.lottieAnimationView.visibility = GONE
        if (view.imageView.parent == null) view.addView(view.imageView)
        ViewUtils2.loadImage(view.imageView, data.fallbackImage)
        AtomicLibInit.logError(it)
    }

    private fun setAnimationListener(it: Animator.AnimatorListener) {
        lottieAnimationView.addAnimatorListener(it)
    }

    fun bindImage(
        image: ImageData?,
        listener: LottieAnimationListener? = null,
        config: ZLottieAnimationView.LottieConfig? = ZLottieAnimationView.LottieConfig(enableDiskCaching = true),
        ratio: Float = 1f,
        cacheEnabled: Boolean? = null,
    ) {
        // Hides and empties the frame when image is null, or when its url is non-null but blank
        // and it has no animation data; a null url alone does not hide it.
        if (image == null || (image.url?.isBlank() == true && image.animationData == null)) {
            removeView(imageView)
            removeView(lottieAnimationView)
            this.visibility = GONE
        } else {
            // isTracked marks the ImageData object so it is reported to analytics only on its
            // first bind, not on every rebind.
            if (image.isTracked.not()) {
                prefetchImage(image)
                image.isTracked = true
            }

            val resolvedImageData = image.resolved

            this.visibility = VISIBLE
            // Explicit sizes and ratio on the resolved data win over those of its animation data.
            val width = resolvedImageData.customWidth ?: resolvedImageData.animationData?.width
            val height = resolvedImageData.customHeight ?: resolvedImageData.animationData?.height
            val aspectRatio = resolvedImageData.aspectRatio ?: resolvedImageData.animationData?.heightRatio
            // With two of width, height and ratio known, setImageSize sizes the frame, using
            // lottieImageDefaultSize as the default for both sides. Otherwise the frame fills its
            // parent, and the known ratio, or the ratio argument, fixes the other side in
            // onMeasure. For example, with only width known and ratio 1f the frame comes out
            // square.
            if (atLeastTwoNonNull(width, height, aspectRatio))
                ViewUtils2.setImageSize(this, image, AtomicConstants.lottieImageDefaultSize, AtomicConstants.lottieImageDefaultSize)
            else {
                layoutParams = layoutParams?.apply {
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // The local aspectRatio shadows the property, so this.aspectRatio is needed to
                // reach the setter.
                this.aspectRatio = aspectRatio ?: ratio
            }
            // Animation data with a null or blank url counts as none, and the static image path is
            // taken.
            val animationData = resolvedImageData.animationData?.takeIf { it.url.isNullOrBlank().not() }
            if (animationData != null) {
                imageView.visibility = GONE
                removeView(imageView)
                // Without its own fallback url, the animation falls back to the resolved static
                // image on failure.
                if (animationData.fallbackImage?.url.isNullOrBlank()) {
                    animationData.fallbackImage = resolvedImageData
                }
                if (lottieAnimationView.parent == null) {
                    addView(lottieAnimationView)
                }
                setupAnimation(animationData, listener, config)
                // Passes the frame's current ratio property, which the sizing step above updates
                // only when fewer than two of width, height and ratio were known.
                lottieAnimationView.setAspectRatio(this.aspectRatio)
            } else {
                lottieAnimationView.visibility = GONE
                removeView(lottieAnimationView)
                if (imageView.parent == null) {
                    addView(imageView)
                }
                // Only an explicit false skips the cache; null and true both use the cached load.
                if (cacheEnabled == false)
                    ViewUtils2.loadImageNoCache(imageView, image)
                else
                    ViewUtils2.loadImage(imageView, image)
            }
        }
    }

    /**
     * Binds [data] as [bindImage] does; an [aspectRatio] of -1 keeps the image's own shape, and
     * [roundCorners] false draws it with square corners.
     */
    fun setImageData(data: ImageData?, aspectRatio: Float = -1f, roundCorners: Boolean = true) {
        // Corners are only flattened here; true leaves whatever radius the image view already has.
        if (!roundCorners) imageView.cornerRadius = 0f
        bindImage(data, ratio = aspectRatio)
    }

    fun prefetchImage(image: ImageData?) {
        AtomicLibInit.InitializerSettings.getAnalyticsProvider()?.trackImage(image)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Both children get the ratio on every measure, so a change made between binds reaches
        // them too.
        lottieAnimationView.setAspectRatio(aspectRatio)
        imageView.aspectRatio = aspectRatio

        val ratio = if (aspectRatio == -1f) null else aspectRatio

        ratio?.let { ratioNonNull ->
            var w = measuredWidth
            var h = measuredHeight
            // With nothing measured there is no side to derive from, so the super size is kept.
            if (w == 0 && h == 0) {
                return
            }
            // Width wins when known: w 300 and ratio 1.5 give h 200; with w 0 and h 100, ratio 2
            // gives w 200.
            if (w > 0) {

                h = (w / aspectRatio).toInt()
            } else {
                w = (h * aspectRatio).toInt()
            }
            setMeasuredDimension(w, h)
        }
    }
}
