/*
 * Shows a titled horizontal progress bar built from an inflated layout: a coloured track, an
 * optional shadow track, a gradient fill and an image at each end. setData applies a
 * ProgressDataType2 in one pass, setting colours, radius, bar heights, offsets and visibility. It
 * then posts a runnable that sizes the fill once the container has been measured. setTitle can
 * later replace just the title.
 */
package com.zomato.ui.lib.snippets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ProgressDataType2
import com.zomato.ui.lib.utils.PillViewUtils

class LinearProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<ProgressDataType2> {

    private var data: ProgressDataType2? = null
    private var valueAnimator: ValueAnimator? = null
    /**
     * Pixel radius used whenever the data gives no cornerRadius. Bar heights are always twice the
     * chosen radius.
     */
    private val defaultSize = ViewUtils2.getDimenPx(context, DimenRes.progress_bar_default_radius).toFloat()
    private val maxProgressValue = 10000
    private val cornerRadius = ViewUtils2.getDimenPx(context, DimenRes.progress_bar_corner_radius)

    private val titleView: ZTextView
    private val progressContainer: FrameLayout
    private val trackView: View
    private val secondaryTrack: View
    private val progressView: View
    private val leftContainer: FrameLayout
    private val rightContainer: FrameLayout
    private val leftImage: ZRoundedImageView
    private val rightImage: ZRoundedImageView
    private val leftAnimation: ZLottieAnimationView
    private val rightAnimation: ZLottieAnimationView

    /**
     * Binds each child of the inflated layout once. Turning off child and padding clipping lets
     * translated or overhanging children draw outside this view's bounds.
     */
    init {
        inflate(context, LayoutIds.layout_linear_progress_bar, this)
        titleView = findViewById(ViewIds.progress_title)
        progressContainer = findViewById(ViewIds.progress_container)
        trackView = findViewById(ViewIds.progress_track)
        secondaryTrack = findViewById(ViewIds.progress_shadow_track)
        progressView = findViewById(ViewIds.progress_fill)
        leftContainer = findViewById(ViewIds.left_container)
        rightContainer = findViewById(ViewIds.right_container)
        leftImage = findViewById(ViewIds.left_image)
        rightImage = findViewById(ViewIds.right_image)
        leftAnimation = findViewById(ViewIds.left_animation)
        rightAnimation = findViewById(ViewIds.right_animation)

        orientation = VERTICAL
        clipToPadding = false
        clipChildren = false
    }

    fun cancelAnimation() {
        valueAnimator?.cancel()
    }

    fun onDetachCleanup() {
        cancelAnimation()
    }

    /**
     * Replaces only the title text, using the same style and colour that setData applies.
     */
    fun setTitle(data: TextData) {
        ViewUtils2.setTextData(
            titleView,
            TextData2.create(33, data, colorRes = ColorResources.progress_title_color)
        )
    }

    override fun setData(item: ProgressDataType2?) {
        // The item is stored before the null check. A null item therefore clears data, while the
        // views keep what they last showed, and any pending width runnable then leaves the fill
        // alone.
        this.data = item
        item ?: return

        ViewUtils2.setTextData(
            titleView,
            TextData2.create(33, item.title, colorRes = ColorResources.progress_title_color)
        )

        // A non-null progress shows the fill, with a gradient from progressColors and the chosen
        // radius. A null progress hides the fill.
        item.progress?.let {
            progressView.visibility = VISIBLE
            PillViewUtils.setGradientBackground(
                progressView,
                GradientColorData(item.progressColors),
                item.cornerRadius?.let { radius -> ViewUtils2.dpToPx(radius) } ?: defaultSize
            )
        } ?: run {
            progressView.visibility = GONE
        }

        // The track colour falls back to a resource colour when bgColor yields none. However, the
        // track is hidden further down whenever bgColor is null.
        ViewUtils2.setRoundedBackground(
            trackView,
            ViewUtils2.getColorFromData(context, item.bgColor) ?: ContextCompat.getColor(
                context, ColorResources.progress_track_color
            ), item.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: defaultSize
        )
        ViewUtils2.setRoundedBackground(
            secondaryTrack,
            ViewUtils2.getColorFromData(context, item.shadowColor) ?: ContextCompat.getColor(
                context, ColorResources.progress_shadow_color
            ), item.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: defaultSize
        )

        // Heights are twice the radius so each bar's ends form half circles; for example, a radius
        // of 8 px gives bars 16 px tall.
        ViewUtils2.setRoundedOutline(progressContainer, item.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: defaultSize, 0)
        progressView.layoutParams?.height = ((data?.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: defaultSize) * 2).toInt()
        secondaryTrack.layoutParams?.height = ((data?.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: defaultSize) * 2).toInt()
        trackView.layoutParams?.height = ((data?.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: defaultSize) * 2).toInt()

        PillViewUtils.setImageSize(
            rightImage,
            item.rightImage,
            DimenRes.progress_bar_image_size,
            DimenRes.progress_bar_image_size
        )
        ViewUtils2.setImageData(rightImage, item.rightImage)

        PillViewUtils.setImageSize(
            leftImage,
            item.leftImage,
            DimenRes.progress_bar_image_size,
            DimenRes.progress_bar_image_size
        )
        ViewUtils2.setImageData(leftImage, item.leftImage)
        // A shadow colour moves the track to the shadow offset and shows the second track. Without
        // one, the track uses the plain offset and the second track is hidden.
        if(item.shadowColor!=null){
            trackView.translationY = resources.getDimension(DimenRes.progress_track_shadow_offset)
            secondaryTrack.visibility = VISIBLE
        }else{
            trackView.translationY = resources.getDimension(DimenRes.progress_track_offset)
            secondaryTrack.visibility = GONE
        }
        if(item.bgColor!=null){
            trackView.visibility = VISIBLE
        }else{
            trackView.visibility = GONE
        }

        // Width of the filled part can only be computed once the container has been measured
        post {
            // progress is treated as a percentage of the container: progress 40 in a 300 px
            // container gives a 120 px fill. The value is read from data when the runnable runs,
            // so a later setData wins. A null progress leaves the width unchanged, and no clamping
            // to 0..100 is done.
            val containerWidth = progressContainer.measuredWidth
            val animatedFactor = data?.progress?.let { it / 100f }
            val progressWidthPx = animatedFactor?.times(containerWidth)?.toInt()

            progressWidthPx?.let {
                progressView.layoutParams?.apply {
                    width = it
                    progressView.requestLayout()
                }
            }
        }

        // Applies the height and visibility changes made above.
        requestLayout()
    }
}
