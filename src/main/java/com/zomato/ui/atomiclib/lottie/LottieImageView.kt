package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** An image that plays its data's Lottie animation in the image's place when the data has one. */
class LottieImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView = ZRoundedImageView(context)
    val lottieAnimationView = ZLottieAnimationView(context)

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(lottieAnimationView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        lottieAnimationView.visibility = GONE
    }

    /**
     * Shows the animation of [data] when it has one, else its image. An [aspectRatio] of -1 keeps
     * the image's own shape; [roundCorners] false draws it with square corners.
     */
    fun setImageData(data: ImageData?, aspectRatio: Float = -1f, roundCorners: Boolean = true) {
        imageView.aspectRatio = aspectRatio
        if (!roundCorners) imageView.cornerRadius = 0f
        lottieAnimationView.setAnimationData(data?.animationData)
        imageView.visibility = if (lottieAnimationView.visibility == VISIBLE) GONE else VISIBLE
        ViewUtils2.setImageData(imageView, data)
    }
}
