/*
 * Shows a static image and, when the data has an animation url, a looping Lottie animation beside
 * it in a vertically centred row. Both children are added once at construction with a default size
 * and start GONE. setData sizes and binds the static image from ImageDataConfig, then either
 * starts the animation or hides it. Sizes in the config are in dp and are converted to pixels,
 * with the default size used for missing values.
 */
package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

class ZLottieImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataConsumer<ImageDataConfig> {
    /**
     * Pixel size used for either child when the data gives no width or height.
     */
    private val defaultSize: Int = resources.getDimensionPixelOffset(AtomicConstants.lottieImageDefaultSize)
    val imageView = ZRoundedImageView(context).apply {
        layoutParams = LayoutParams(defaultSize, defaultSize)
        visibility = GONE
    }
    val lottieAnimationView = ZLottieAnimationView(context).apply {
        layoutParams = LayoutParams(defaultSize, defaultSize)
        visibility = GONE
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(imageView)
        addView(lottieAnimationView)
    }

    private fun setLottieAnimationData(imageData: AnimationData) {
        try {
            // Animation sizes are turned into whole dp before conversion; params are only touched
            // when the size changes.
            val width = imageData.width?.let { ViewUtils2.dpToPx(it.toInt()) } ?: defaultSize
            val height = imageData.height?.let { ViewUtils2.dpToPx(it.toInt()) } ?: defaultSize
            if (lottieAnimationView.layoutParams.width != width || lottieAnimationView.layoutParams.height != height) {
                lottieAnimationView.layoutParams.apply {
                    this.width = width
                    this.height = height
                }
            }
        } catch (fallback: Exception) {
            AtomicLibInit.logError(fallback)
        }

        // frameIndex 0 marks data not yet loaded; it is set to 1 before loading, so later binds of
        // the same object replay without fetching the url again.
        if (imageData.frameIndex == 0) {
            imageData.frameIndex = 1
            lottieAnimationView.setAnimationFromUrl(ListUtils2.toAnimationUrl(imageData.url))
        }
        lottieAnimationView.visibility = VISIBLE
        lottieAnimationView.scaleType = ImageView.ScaleType.CENTER_CROP
        lottieAnimationView.playAnimation()
        // RESTART makes each repeat play from the start instead of reversing.
        lottieAnimationView.repeatMode = LottieDrawable.RESTART
        lottieAnimationView.repeatCount = imageData.remainingRepeats
    }

    override fun setData(data: ImageDataConfig?) {
        val width = data?.width?.let { ViewUtils2.dpToPx(it) } ?: defaultSize
        val height = data?.height?.let { ViewUtils2.dpToPx(it) } ?: defaultSize
        if (imageView.layoutParams.width != width || imageView.layoutParams.height != height) {
            imageView.layoutParams.apply {
                this.width = width
                this.height = height
            }
        }
        ViewUtils2.setImageData(imageView, data)
        // A missing ratio falls back to 1, a square image.
        imageView.aspectRatio = data?.aspectRatio ?: 1f
        // Any non-null animation url, even a blank one, starts the animation; a null url hides the
        // animation child.
        data?.animationData?.url?.let { setLottieAnimationData(data.animationData!!)
        } ?: run {
            lottieAnimationView.visibility = GONE
        }
    }

    companion object
}
