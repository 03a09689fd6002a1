/*
 * Shows a bottom banner with a background colour, padding, title, body text, rounded left image,
 * optional circular timer and a bottom Lottie animation, all filled from one
 * CustomBottomBannerSnippetData. setData stores the data and then runs each bind step, and every
 * step reads the stored field rather than a parameter, so the field must be set first. The view
 * registers itself with the timer at construction. When the timer reaches its target, the view
 * logs an event and tells the TransitionListener set through setCallback; when the timer ends, it
 * only logs.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.data.CustomBottomBannerSnippetData
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.molecules.CircularTimerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

class CustomBottomBannerSnippet @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr, defStyleRes), DataConsumer<CustomBottomBannerSnippetData>, CircularTimerView.TimerInteraction {

    /**
     * Last data passed to setData; a null argument is ignored, so the previous data and bound
     * views stay as they were.
     */
    private var data: CustomBottomBannerSnippetData? = null

    private var imageView: ZRoundedImageView? = null
    private var timerView: CircularTimerView? = null
    private var titleView: StaticTextView? = null
    private var bodyView: StaticTextView? = null
    private var lottieView: LottieImageView? = null


    private var callback: TransitionListener? = null

    init {
        inflate(ctx, LayoutRes.custom_bottom_banner_snippet, this)
        imageView = findViewById(IdRes.left_image)
        timerView = findViewById(IdRes.timer_view)
        titleView = findViewById(IdRes.title)
        bodyView = findViewById(IdRes.subtitle)
        lottieView = findViewById(IdRes.bottom_lottie)

        // Registering here, before any data arrives, means timer events reach onTargetReached and
        // onTimerFinished from the first bind onward.
        timerView?.setInteraction(this)
    }

    override fun setData(data: CustomBottomBannerSnippetData?) {
        data ?: return

        this.data = data
        applyBackgroundColor()
        bindSpacing()
        bindTitle()
        bindBody()
        bindImage()
        bindTimer()
        bindLottie()
    }

    private fun applyBackgroundColor() {
        // Uses the colour resolved from the data when the resolver returns one, otherwise the
        // primary surface colour token.
        val bgColor = ResourceResolver.resolveColor(context, data?.bgColor)?.toInt() ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        setBackgroundColor(bgColor)
    }

    private fun bindLottie() {
        lottieView?.bindImage(data?.bottomLottieImageData)
    }

    private fun bindTimer() {
        val circularTimerViewData = data?.circularTimerViewData
        if (circularTimerViewData != null) {
            timerView?.visibility = View.VISIBLE
            timerView?.setData(circularTimerViewData)
        } else {
            timerView?.visibility = View.GONE
        }
    }

    private fun bindImage() {
        // A corner radius given in the data is treated as dp and converted to pixels; without one,
        // the default dimension resource is used.
        imageView?.cornerRadius = data?.leftImage?.cornerRadius?.run {
                ViewUtils2.dpToPx(this).toFloat()
            } ?: resources.getDimension(DimenRes.default_corner_radius)

        imageView?.loadImage(data?.leftImage)
    }

    private fun bindSpacing() {
        // Without spacing data each side defaults to 8 dp; a spacing object with a null side
        // yields zero padding on that side only.
        val spacingData = data?.spacingConfigData ?: SpacingConfigData(8, 8, 8, 8)
        setPadding(
            ViewUtils2.dpToPx(spacingData.startPadding ?: 0), ViewUtils2.dpToPx(spacingData.topPadding ?: 0),
            ViewUtils2.dpToPx(spacingData.endPadding ?: 0), ViewUtils2.dpToPx(spacingData.bottomPadding ?: 0)
        )
    }

    private fun bindBody() {
        bodyView?.setStaticTextData(
            TextData2.TextDataBuilder.create(14, data?.subtitle)
        )
    }

    private fun bindTitle() {
        titleView?.setStaticTextData(
            TextData2.TextDataBuilder.create(15, data?.title)
        )
    }

    /**
     * Only this callback forwards to the listener; with no listener set, the event is still
     * tracked.
     */
    override fun onTargetReached() {
        ResourceResolver.trackEvent("CUSTOM_BOTTOM_BANNER_TIMER_TRANSITION_TIME_REACHED")
        callback?.onTransitionFinished()
    }

    override fun onTimerFinished() {
        ResourceResolver.trackEvent("CUSTOM_BOTTOM_BANNER_TIMER_ENDED")
    }

    fun setCallback(callback: TransitionListener?) {
        this.callback = callback
    }

    interface TransitionListener {
        fun onTransitionFinished()
    }

    companion object
}
