/*
 * Shows a titled countdown card whose remaining time is split into hours, minutes and seconds and
 * handed to a TextCounterWithDotsView. setData stores the item, binds the title and counter,
 * starts the timer and applies background, stroke and corner styling. One CountDownTimer ticks
 * every second and reports the end action through TimerSnippetInteraction when it finishes. Window
 * attach and RESUMED start it; detach or STARTED cancel it and clear the field.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type8

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleAware
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.snippets.customtextswitcher.TextCounterWithDotsView
import com.zomato.ui.lib.utils.VisibilityUtils
import java.util.concurrent.TimeUnit

class TimerSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TimerSnippetInteraction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataConsumer<TimerSnippetDataType8>, WindowAttachmentListener, LifecycleAware {

    interface TimerSnippetInteraction {
        fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {
        }
    }

    private var data: TimerSnippetDataType8? = null
    /**
     * Three zero-padded fields for hours, minutes and seconds, filled by setFormattedText.
     */
    private var timeFormat = "%02d:%02d:%02d"
    /**
     * Tick period in millis, and also the factor that turns the seconds in endTime and duration
     * into millis.
     */
    private var interval = 1_000L
    private var padding = ViewUtils2.dpToPx(8)
    private var countDownTimer: CountDownTimer? = null
    private var titleView: StaticTextView? = null
    private var counterView: TextCounterWithDotsView? = null

    init {
        val root = View.inflate(context, LayoutIds.layout_timer_snippet_type_8, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        titleView = root.findViewById(ViewIds.title)
        counterView = root.findViewById(ViewIds.timer_counter_view)
        setPadding(padding, padding, padding, padding)
    }

    private fun updateStyle() {
        val bgColor = ViewUtils2.resolveColor(context, data?.bgColor)
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        // count carries the corner radius in dp; a null value gives square corners.
        val cornerRadius = data?.count?.let { ViewUtils2.dpToPxFloat(it) } ?: 0F
        val strokeColor = ViewUtils2.resolveColor(context, data?.strokeColor)
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_SUBTLE)
        val strokeWidth = ViewUtils2.dpToPx(data?.strokeWidth ?: 1)

        ViewUtils2.applyStyle(
                view = this,
                bg = bgColor,
                cornerRadius = cornerRadius,
                strokeColor = strokeColor,
                strokeWidth = strokeWidth,
        )
    }

    private fun startTimer() {
        // Remaining time in millis until the configured end time
        var duration = data?.timerConfig?.endTime?.times(interval)?.minus(System.currentTimeMillis())
        // If the end time is missing or not in the future, the configured duration is used; with
        // no duration either, the timer runs from 0 and the title is hidden.
        if ((duration ?: 0) <= 0) {
            if (data?.timerConfig?.duration == null) {
                duration = 0
                titleView?.let { VisibilityUtils.hide(it) }
            } else {
                duration = data?.timerConfig?.duration?.times(interval)
            }
        }
        // This check comes after the duration is worked out, so the title can be hidden even while
        // a running timer is kept and not restarted.
        if (countDownTimer != null) return

        // A "global" timerType starts no local countdown.
        if (data?.timerType != "global") {
            countDownTimer = object : CountDownTimer(duration ?: 0, interval) {
                override fun onFinish() {
                    interaction?.onTimerSnippetType8CountdownEnded(data?.timerConfig?.endAction)
                }

                override fun onTick(millisUntilFinished: Long) {
                    setFormattedText(millisUntilFinished)
                }
            }.start()
        }
    }

    private fun bindCounter() {
        counterView?.setData(data?.timerConfig)
    }

    private fun bindTitle() {
        titleView?.bindText(TextData2.create(14, data?.title))
    }

    private fun setTimerTitleText(newT: String?) {
        // Splits the formatted time on colons into hour, minute and second strings for the counter
        // view.
        var splitText = newT?.split(":")?.toTypedArray()
        counterView?.setUpdatedText(splitText)
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        super<LifecycleAware>.onLifecycleEvent(event)
    }

    override fun onLifecycleStateChanged(state: Lifecycle.State) {
        // Only RESUMED starts the timer; STARTED but not resumed cancels it, and CREATED or any
        // lower state changes nothing.
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            startTimer()
        } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
            // cancel() returns Unit, so the also block runs only when a timer existed; clearing
            // the field lets startTimer build a new one.
            countDownTimer?.cancel()?.also {
                countDownTimer = null
            }
        }
    }

    override fun onAttachToWindow() {
        startTimer()
    }

    override fun onDetachFromWindow() {
        countDownTimer?.cancel()?.also {
            countDownTimer = null
        }
    }

    /**
     * Example: 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3,725 - 3,720 = 5 seconds, so
     * "01:02:05"; hours do not wrap at 24, so 90,000,000 ms shows "25:00:00".
     */
    fun setFormattedText(millis: Long) {
        val s = String.format(
                timeFormat,
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)),
        )
        setTimerTitleText(s)
    }

    override fun setData(item: TimerSnippetDataType8?) {
        // A null item returns before anything is bound, leaving the previous data and views as
        // they were.
        data = item ?: return
        bindTitle()
        bindCounter()
        startTimer()
        updateStyle()
    }
}
