/*
 * Runs a once-per-second countdown ring that shows the remaining time as text and as a circular
 * progress share, then switches to "finished" colors at zero. The size attribute is read first and
 * decides the ring and container dimensions. setData stores the timer data, sets colors and texts,
 * and starts or restarts the repeating tick runnable. Each tick decrements the shared secondsLeft,
 * redraws, reports the target and finish events to the TimerInteraction listener, and reposts
 * itself until zero. A lifecycle observer removes any pending tick when the host fragment or
 * activity is destroyed.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zomato.chatsdk.chatuikit.ChatStyleIds
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.StyleableAttrs
import com.zomato.chatsdk.chatuikit.helpers.DurationFormatter
import com.zomato.chatsdk.chatuikit.helpers.findActivity
import com.zomato.chatsdk.chatuikit.helpers.setViewBgColor
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.molecules.data.CircularTimerData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.setTextData

class CircularTimerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private var progressIndicator: CircularProgressIndicator? = null
    private var timerText: ZTextView? = null
    private var titleText: ZTextView? = null
    private var container: LinearLayout? = null

    private var timerData: CircularTimerData? = null
    private var secondsLeft: Int = 0
    private var interaction: TimerInteraction? = null

    private val tickInterval = 1000L
    private var timerSize: TimerSize = TimerSize.LARGE

    interface TimerInteraction {
        fun onTimerFinished()
        fun onTargetReached()
    }

    private val tickRunnable: Runnable = Runnable {
        // Decrementing before drawing means the ring and text show the value after this second has
        // passed.
        secondsLeft--
        progressIndicator?.setProgressCompat(progress, secondsLeft != 0)
        // This plain formatted text replaces any custom timerTextData from setData, so such text
        // shows only until the first tick.
        timerText?.setText(
            DurationFormatter.formatTimer(secondsLeft * 1000L)
        )
        // When secondsLeft equals a positive targetTime, onTargetReached fires and the countdown
        // keeps ticking; at zero onTimerFinished and the finished colors run.
        if (secondsLeft > 0) {
            // A null targetTime makes the let chain null, and the comparison with true treats that
            // as no match.
            if (timerData?.targetTime?.let { secondsLeft == it } == true) {
                interaction?.onTargetReached()
            }
            // The runnable reposts itself, so one pending post keeps the countdown alive until
            // secondsLeft reaches zero.
            postDelayed(tickRunnable, tickInterval)
        } else {
            interaction?.onTimerFinished()
            // applyColors calls onTargetReached when targetTime is 0, so at zero the listener then
            // gets onTimerFinished and then onTargetReached.
            applyColors()
        }
    }

    /**
     * Only the pending tick is removed, so no callback runs on a destroyed host.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            removeCallbacks(tickRunnable)
        }
    }

    init {
        // Must run before the size branch below, because timerSize comes from the XML attribute.
        readStyle(attrs)
        inflate(ctx, LayoutRes.circularTimerView, this)

        progressIndicator = findViewById(IdRes.timerProgress)
        timerText = findViewById(IdRes.timerText)
        container = findViewById(IdRes.timerContainer)
        titleText = findViewById(IdRes.timerTitle)

        if (timerSize == TimerSize.LARGE) {
            container?.layoutParams = LayoutParams(
                ResourceResolver.getDimen(DimenRes.timerSizeLarge),
                ResourceResolver.getDimen(DimenRes.timerSizeLarge)
            ).apply {
                val margin = ResourceResolver.getDimen(DimenRes.timerMargin)
                setMargins(margin, margin, margin, margin)
            }
            progressIndicator?.indicatorSize = ResourceResolver.getDimen(DimenRes.timerSizeLarge)
            progressIndicator?.trackThickness = ResourceResolver.getDimen(DimenRes.timerTrackThickness)
            progressIndicator?.trackCornerRadius = ResourceResolver.getDimen(DimenRes.timerTrackThickness)
        } else {
            container?.let { containerView ->
                val params = LayoutParams(
                    ResourceResolver.getDimen(DimenRes.timerSizeSmall),
                    ResourceResolver.getDimen(DimenRes.timerSizeSmall)
                ).apply {
                    val margin = ResourceResolver.getDimen(DimenRes.timerMargin)
                    setMargins(margin, margin, margin, margin)
                }
                // Top padding is set on this FrameLayout itself, not on the container.
                setPadding(0, ResourceResolver.getDimen(DimenRes.timerTrackThickness), 0, 0)
                containerView.layoutParams = params
            }
            progressIndicator?.indicatorSize = ResourceResolver.getDimen(DimenRes.timerSizeSmall)
            progressIndicator?.trackThickness = ResourceResolver.getDimen(DimenRes.timerTrackThicknessSmall)
            progressIndicator?.trackCornerRadius = ResourceResolver.getDimen(DimenRes.timerTrackThickness)
        }

        // Stop ticking once the hosting fragment (or else the activity) is destroyed
        (ctx.findActivity() as? AppCompatActivity)?.let { activity ->
            val fragment = activity.supportFragmentManager.fragments.firstOrNull()
            // Only the first fragment in the activity's fragment manager is observed; the activity
            // is used when there is none.
            if (fragment != null) {
                fragment.lifecycle.addObserver(lifecycleObserver)
            } else {
                activity.lifecycle.addObserver(lifecycleObserver)
            }
        }
    }

    // Remaining share of the total time, in percent
    private val progress get() = (secondsLeft * 100.0 / (timerData?.totalTime ?: 0)).toInt()

    private fun readStyle(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, StyleableAttrs.CircularTimerView).apply {
            try{
                // The attribute is mapped by enum ordinal: 0 gives SMALL and 1 gives LARGE, with
                // LARGE as the default. A value beyond the enum range throws an out-of-bounds
                // exception.
                timerSize = TimerSize.values()[getInt(StyleableAttrs.CircularTimerView_size, TimerSize.LARGE.ordinal)]
            } finally {
                // Recycling in finally releases the TypedArray even when the enum lookup throws.
                recycle()
            }
        }
    }

    /**
     * May be called again at any time; it resets the countdown to the new remainingTime.
     */
    fun setData(circularTimerViewData: CircularTimerData) {
        timerData = circularTimerViewData
        // Colors from the data win; the resource colors are used only when the data color does not
        // resolve.
        progressIndicator?.trackColor =
            ResourceResolver.resolveColorData(context, circularTimerViewData.trackColor)
                ?: ResourceResolver.getColor(context, ColorRes.timerTrack)
        progressIndicator?.setIndicatorColor(
            ResourceResolver.resolveColorData(context, circularTimerViewData.indicatorColor)
                ?: ResourceResolver.getColor(context, ColorRes.timerIndicator)
        )
        // With no resolvable bgColor, the container keeps whatever background it already had.
        ResourceResolver.resolveColorData(context, circularTimerViewData.bgColor)?.let {
            container?.setViewBgColor(it)
        }
        titleText?.setTextData(
            TextData2.TextDataBuilder.create(
                type = 26,
                textData = circularTimerViewData.title,
                colorId = ChatStyleIds.timerTitleColor
            )
        )
        secondsLeft = circularTimerViewData.remainingTime

        // Dropping the pending tick first keeps a repeated setData from running two chains that
        // would decrement twice per second.
        removeCallbacks(tickRunnable)
        // Shows the starting share without animating.
        progressIndicator?.setProgressCompat(progress, false)
        timerText?.setTextData(
            TextData2.TextDataBuilder.create(
                type = if(timerSize == TimerSize.LARGE) 49 else 31,
                textData = circularTimerViewData.timerTextData ?: TextData(
                    DurationFormatter.formatTimer(secondsLeft * 1000L)
                ),
                colorResId = if(timerSize == TimerSize.LARGE) ColorRes.timerTextLarge else ColorRes.timerIndicator
            )
        )

        // As in a tick, a match with targetTime here still posts the next tick, so the countdown
        // keeps running past the target.
        if (secondsLeft > 0) {
            timerData?.targetTime?.let {
                if (secondsLeft == it) {
                    // The listener must be set before setData to receive a target match at the
                    // starting value.
                    interaction?.onTargetReached()
                }
            }
            postDelayed(tickRunnable, tickInterval)
        } else {
            // A remainingTime of zero or less shows the finished colors at once. onTimerFinished
            // is not called here, because only a tick calls it.
            applyColors()
        }
    }

    /**
     * The finished track color falls back to a resource color. For SMALL timers the background
     * changes only when finishedBgColor resolves.
     */
    private fun applyColors() {
        progressIndicator?.trackColor = ResourceResolver.resolveColorData(context, timerData?.finishedTrackColor) ?:
            ResourceResolver.getColor(context, ColorRes.timerFinishedTrack)

        val bgColor =
            if (timerSize == TimerSize.LARGE) ResourceResolver.getColor(context, ColorRes.timerFinishedBackground) else null
        (ResourceResolver.resolveColorData(context, timerData?.finishedBgColor) ?: bgColor)?.let {
            container?.setViewBgColor(it)
        }
        // The tick's target check runs only while secondsLeft is above zero, so a target of zero
        // is reported only here.
        if (timerData?.targetTime == 0) interaction?.onTargetReached()
    }

    fun setInteraction(interaction: TimerInteraction) {
        this.interaction = interaction
    }

    /**
     * readStyle maps attribute values by ordinal, so reordering these entries changes which XML
     * value selects which size.
     */
    enum class TimerSize {
        SMALL,
        LARGE,
    }
}
