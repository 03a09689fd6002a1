package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.LifecycleAware
import com.zomato.ui.atomiclib.utils.LifecycleHandler
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/** Hears a type 2 timer run out, with the timer's click action. */
interface TimerSnippetType2Listener {
    fun onTimerSnippetType2Finished(clickAction: ActionItemData?)
}

/**
 * Shows a type 2 timer snippet. The timer pauses while the screen [lifecycleAware] follows is
 * paused, and goes on when it resumes.
 */
class TimerType2VR(
    private val listener: TimerSnippetType2Listener? = null,
    private val lifecycleAware: LifecycleAware? = null
) : BaseViewRenderer<TimerSnippetDataType2>(TimerSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TimerSnippetDataType2> {
        val view = TimerSnippetType2View(parent.context, listener)
        lifecycleAware?.setHandler(view)
        return ViewHolder(view, view)
    }
}

/**
 * The timer snippet: title, subtitle, the seconds left and the bottom button. The seconds left
 * start from the timer's own text (a number) or else its time limit, count down once a second and
 * are written back into the timer's text, so the form sends what is left; at zero the listener
 * gets the timer's click action, once.
 */
class TimerSnippetType2View(
    context: Context,
    private val listener: TimerSnippetType2Listener?
) : LinearLayout(context), DataConsumer<TimerSnippetDataType2>, LifecycleHandler {

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val timer = ZTextView(context)
    private val button = ZButton(context)
    private val handler = Handler(Looper.getMainLooper())
    private var data: TimerSnippetDataType2? = null
    private var running = false
    private var seconds = 0
    private val tick = object : Runnable {
        override fun run() {
            val current = data ?: return
            showSeconds(current, (seconds - 1).coerceAtLeast(0))
            if (seconds <= 0) {
                running = false
                listener?.onTimerSnippetType2Finished(current.timerData?.clickAction)
            } else {
                handler.postDelayed(this, TICK_MILLIS)
            }
        }
    }

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(timer)
        addView(button)
    }

    override fun setData(data: TimerSnippetDataType2?) {
        stop()
        this.data = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        button.setButtonData(data.bottomButtonData)
        ViewUtils2.getColorFromData(context, data.backgroundColor)?.let { setBackgroundColor(it) }
        showSeconds(data, data.timerData?.title?.text?.toIntOrNull() ?: data.timerData?.maxTime ?: 0)
        start()
    }

    private fun showSeconds(data: TimerSnippetDataType2, left: Int) {
        seconds = left
        val timerData = data.timerData
        val text = left.toString()
        if (timerData != null) {
            timerData.title?.text = text
        }
        ViewUtils2.setTextData(timer, timerData?.title ?: TextData(text))
    }

    private fun start() {
        if (data == null || running || seconds <= 0) return
        running = true
        handler.postDelayed(tick, TICK_MILLIS)
    }

    private fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    override fun onStart() = Unit
    override fun onResume() = start()
    override fun onPause() = stop()
    override fun onStop() = Unit
    override fun onDestroy() = stop()

    companion object {
        const val TICK_MILLIS = 1000L
    }
}
