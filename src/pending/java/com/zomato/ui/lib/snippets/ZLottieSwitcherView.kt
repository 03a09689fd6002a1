/*
 * Plays a Lottie animation in steps. setData hides the view when there is no animation url;
 * otherwise it binds the animation, sizes it from the item's height ratio and parks it at full
 * progress. Each advanceAnimation call then plays a new progress window, moving forward 0.3 at a
 * time and wrapping back to the 0.4–0.7 window. The progress fields are the state the two methods
 * share.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class ZLottieSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DataConsumer<AnimationData> {
    /**
     * Both bounds start at 1, matching the progress set in setData, so the first advanceAnimation
     * call takes the reset branch.
     */
    private var startProgress = 1f
    private var endProgress = 1f
    private var resetStartProgress = 0.4f
    private var resetEndProgress = 0.7f
    private var progressStep = 0.3f
    private var aspectRatio = 2.07f
    /**
     * Size passed in setData when the item has no height.
     */
    private var fallbackWidth = ViewUtils2.dpToPx(74)

    private var animationView: ZLottieAnimationView? = null

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val view = View.inflate(context, LayoutIds.layoutLottieSwitcher, this)
        animationView = view.findViewById(ViewIds.lottieView)
        ViewUtils2.setupView(this)
        // Children may draw into the padding area and are not clipped to the outline.
        clipToPadding = false
        clipToOutline = false
    }

    // Moves the played progress window forward by one step, or back to the reset window once the end is reached.
    fun advanceAnimation() {
        // For example, 1–1 resets to 0.4–0.7; each later call adds 0.3 to both bounds, and once
        // either bound reaches 1 the next call resets again.
        if (startProgress >= 1f || endProgress >= 1f) {
            startProgress = resetStartProgress
            endProgress = resetEndProgress
            animationView?.setMinAndMaxProgress(startProgress, endProgress)
            animationView?.play()
        } else {
            startProgress = startProgress + progressStep
            endProgress = endProgress + progressStep
            animationView?.setMinAndMaxProgress(startProgress, endProgress)
            animationView?.play()
        }
    }

    /** Binds {@code item} data to this view. */
    override fun setData(item: AnimationData?) {
        // A null item or an empty url hides the view and leaves the current animation unchanged.
        if (item == null || item.url.isNullOrEmpty()) {
            ViewVisibilityUtils.hide(this)
            return
        }
        ViewVisibilityUtils.show(this)
        animationView?.setAnimationData(
            item,
            0,
            lottieConfig = ZLottieAnimationView.LottieConfig(false),
        )
        // height is in dp and converted to px; when it is missing, fallbackWidth is used instead.
        ViewUtils2.setSizeWithRatio(
            animationView,
            item.heightRatio,
            item.height?.let { ViewUtils2.dpToPxFromFloat(it.toFloat()) } ?: fallbackWidth,
        )
        animationView?.k()
        // Parks the view on its final frame until advanceAnimation plays a window.
        animationView?.setProgress(1f)
    }
}
