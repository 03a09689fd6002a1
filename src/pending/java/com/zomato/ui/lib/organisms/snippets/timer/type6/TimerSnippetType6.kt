/*
 * Renders a countdown snippet with a title, subtitle, description, tag and hours/minutes/seconds
 * boxes, and then switches to a final state when the countdown ends. setData binds the static
 * texts and, unless the data is already finished, binds the digit texts and starts a
 * CountdownTicker. The ticker calls updateTimeTexts every second and onTimerFinished when it runs
 * out. onTimerFinished either plays the optional Lottie background animation, whose end or cancel
 * binds the bottom-container texts and reports the end action, or goes straight to those texts.
 * The running timer, the completion flag and the last drawn digits are stored on the data object,
 * not on the view, and hosts control the ticker through setPaused, onLifecycleChanged and
 * clearTimer.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.DisplayTextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ColorUtils
import com.zomato.ui.atomiclib.utils.TimeFormatter
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.setBackgroundColorAndGradient
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setClickListenerWithDataProvider
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * The interaction receives clicks on the whole snippet, clicks on the tag and the timer-complete
 * action. Every call goes through a null-safe access, so when no interaction is set these events
 * are dropped.
 */
class TimerSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TimerType6Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataConsumer<TimerSnippetType6Data> {

    /**
     * Current model. It also holds the CountDownTimer and the isCompleteActionFinished flag, so
     * timer state follows the data object rather than this view.
     */
    private var data: TimerSnippetType6Data? = null

    /**
     * Resolved on first use and applied as a text size to the subtitle and digit views only when
     * shouldScaleFont is true.
     */
    private val sizeDimen50: Int by lazy { context.getDimenPixelSize(
        com.zomato.ui.lib.DimenRes.sizeDimen50) }

    private var titleView: StaticTextView? = null
    private var subtitleView: StaticTextView? = null
    private var descriptionView: StaticTextView? = null
    private var hoursView: StaticTextView? = null
    private var hoursLabelView: StaticTextView? = null
    private var hoursSeparatorView: StaticTextView? = null
    private var minutesView: StaticTextView? = null
    private var minutesLabelView: StaticTextView? = null
    private var minutesSeparatorView: StaticTextView? = null
    private var secondsView: StaticTextView? = null
    private var secondsLabelView: StaticTextView? = null
    private var animationView: ZLottieAnimationView? = null
    private var tagView: ZTag? = null
    /**
     * Last tag model bound. The click provider registered in init reads it when the tag is
     * clicked, so it must be updated whenever the tag is rebound.
     */
    private var tagData: TagData? = null
    /**
     * Kept so the previous listener can be removed before a new one is added. Without this,
     * repeated plays would stack listeners and report completion more than once.
     */
    private var animatorListener: android.animation.Animator.AnimatorListener? = null

    /**
     * Background for the digit boxes when containerBgColor is missing or does not resolve.
     */
    private val defaultColor = ColorUtils.getThemeColor(context, ColorToken.COLOR_SURFACE_PRIMARY)

    init {
        View.inflate(context, LayoutIds.layoutTimerSnippetType6, this)
        titleView = findViewById(ViewIds.timerTitle)
        subtitleView = findViewById(ViewIds.timerSubtitle)
        descriptionView = findViewById(ViewIds.timerSubtitle2)
        hoursView = findViewById(ViewIds.timerHours)
        hoursLabelView = findViewById(ViewIds.timerHoursLabel)
        hoursSeparatorView = findViewById(ViewIds.timerSeparator1)
        minutesView = findViewById(ViewIds.timerMins)
        minutesLabelView = findViewById(ViewIds.timerMinsLabel)
        minutesSeparatorView = findViewById(ViewIds.timerSeparator2)
        secondsView = findViewById(ViewIds.timerSecs)
        secondsLabelView = findViewById(ViewIds.timerSecsLabel)
        animationView = findViewById(ViewIds.lottieView)
        tagView = findViewById(ViewIds.tagView)
        // Both lambdas read tagData at click time, so later rebinds in setData or bindTexts change
        // what a click reports without registering the listener again.
        tagView?.setClickListenerWithDataProvider(
            { tagData },
            { interaction?.onTimerType6TagClicked(tagData?.clickAction) }
        )
    }

    private fun setupClickListener() {
        // The callback reads data when the click happens, so it reports the action of the
        // currently bound model.
        this.setClickListenerWithData(data) {
            interaction?.onTimerType6Clicked(data?.clickAction)
        }
    }

    private fun applyBackground() {
        val bgColor = (data?.bgColor)
        val gradientColorData = (data?.gradientColorData)
        setBackgroundColorAndGradient(
            view = this,
            colorData = bgColor,
            gradientColor = gradientColorData
        )
    }

    /**
     * True when hours have a title, content or a cached local text. The minutes and seconds checks
     * below follow the same rule. These checks decide whether digits are written for a unit and
     * whether its separators show.
     */
    private fun hasHoursConfig(): Boolean {
        val timerData = data?.timerData
        return (timerData?.hoursTitle != null ||
               timerData?.hoursContent != null) ||
               timerData?.localTimerData?.localHoursText != null
    }

    private fun hasMinutesConfig(): Boolean {
        val timerData = data?.timerData
        return (timerData?.minsContent != null ||
               timerData?.minsTitle != null) ||
               timerData?.localTimerData?.localMinsText != null
    }

    private fun hasSecondsConfig(): Boolean {
        val timerData = data?.timerData
        return (timerData?.secondsTitle != null ||
               timerData?.secondsContent != null) ||
               timerData?.localTimerData?.localSecondsText != null
    }

    /**
     * With no data or no bgAnimation, this skips straight to the end: it hides the digit views,
     * binds the bottom texts and reports the end action immediately.
     */
    private fun setupAnimationTimer() {
        val d = data ?: run {
            hideAllTextViews()
            bindTexts()
            interaction?.onType6TimerComplete(getTimerCompleteAction())
            return
        }

        if (d.bgAnimation == null) {
            hideAllTextViews()
            bindTexts()
            interaction?.onType6TimerComplete(getTimerCompleteAction())
            return
        }

        // Hides everything except the animation while it plays. bindTexts later hides the
        // animation again and rebinds the title, subtitle and tag.
        titleView?.let(ViewVisibilityUtils::hide)
        subtitleView?.let(ViewVisibilityUtils::hide)
        hideAllTextViews()
        tagView?.let(ViewVisibilityUtils::hide)

        // Height is the root width divided by heightRatio. For example, a root width of 1080 px
        // with a ratio of 2 gives 540 px, and a missing ratio gives a square. A root width of 0
        // gives a height of 0.
        val screenWidth = rootView.width
        val heightRatio = d.bgAnimation?.heightRatio ?: 1f
        val animationHeight = (screenWidth / heightRatio).toInt()

        animationView?.apply { layoutParams?.height = animationHeight }
        animationView?.setAnimationData(
            lottieData = d.bgAnimation,
            infiniteRepeatLimit = d.bgAnimation?.repeatCount ?: 0
        )

        animatorListener?.let { animationView?.removeAnimatorListener(it) }
        val listener = object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}
            // Only a normal end sets isCompleteActionFinished. A cancel binds the same texts and
            // reports the same action but leaves the flag unset, so isTimerExpired stays false
            // afterwards.
            override fun onAnimationEnd(animation: android.animation.Animator) {
                bindTexts()
                interaction?.onType6TimerComplete(getTimerCompleteAction())
                data?.isCompleteActionFinished = true
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {}
            override fun onAnimationCancel(animation: android.animation.Animator) {
                bindTexts()
                interaction?.onType6TimerComplete(getTimerCompleteAction())
            }
        }
        animatorListener = listener
        animationView?.addAnimatorListener(listener)
    }

    private fun hideAllTextViews() {
        hoursView?.let(ViewVisibilityUtils::hide)
        hoursLabelView?.let(ViewVisibilityUtils::hide)
        hoursSeparatorView?.let(ViewVisibilityUtils::hide)
        minutesView?.let(ViewVisibilityUtils::hide)
        minutesLabelView?.let(ViewVisibilityUtils::hide)
        minutesSeparatorView?.let(ViewVisibilityUtils::hide)
        secondsView?.let(ViewVisibilityUtils::hide)
        secondsLabelView?.let(ViewVisibilityUtils::hide)
    }

    private fun buildTextData(textData: TextData?): DisplayTextData {
        // Every text goes through DisplayTextData.create with the same fixed first argument, and a
        // null TextData is handed on unchanged.
        return DisplayTextData.create(59, textData)
    }

    /**
     * Final state: hides the animation and rebinds the title, subtitle and tag from
     * timerType6BottomContainer, replacing the values setData took from the top-level fields.
     * Digit views and the description are not changed here.
     */
    private fun bindTexts() {
        animationView?.let(ViewVisibilityUtils::hide)

        val type6 = data?.timerType6BottomContainer

        val titleTextData = buildTextData(type6?.title)
        titleView.bindTextData(titleTextData)

        val subtitleTextData = buildTextData(type6?.subtitle)
        subtitleView.bindTextData(subtitleTextData)

        if (data?.shouldScaleFont == true) {
            subtitleView?.setTextSize(sizeDimen50.toFloat())
        }

        val tagModel = type6?.tagData
        tagView?.setZTagDataWithVisibility(
            ZTagData.create(
                tagModel
            )
        )
        tagView?.setBackgroundColorOrGradient(tagModel)
        // Keeps tag clicks reporting the bottom container's tag.
        tagData = tagModel
    }

    /**
     * Both conditions must hold: endTime has passed and the animation's end callback has run. A
     * null endTime counts as past (0 < now), so the result then depends only on the flag. For
     * example, an endTime one minute ago with a cancelled animation gives false.
     */
    private fun isTimerExpired(): Boolean {
        return (data?.endTime ?: 0L) < System.currentTimeMillis() &&
               data?.isCompleteActionFinished == true
    }

    private fun startCountdown(millisInFuture: Long?) {
        // Timers of type "global" never start a local ticker here, so their digits stay as
        // bindTimerTexts left them.
        if (data?.timerType == "global") return

        // The old ticker is cancelled before it is replaced so that two tickers never write the
        // same views. The digits are drawn once before start so the current value appears at once.
        if (millisInFuture != null) {
            data?.countDownTimer?.cancel()
            data?.countDownTimer = null

            updateTimeTexts(millisInFuture)
            data?.countDownTimer = CountdownTicker(millisInFuture, this)
            data?.countDownTimer?.start()
        } else {
            hideAllTextViews()
        }
    }


    /**
     * A cached local text from an earlier tick takes precedence over the server content, so a
     * rebind shows the last drawn value and not the original one.
     */
    private fun bindTimerTexts() {
        val timer = data?.timerData ?: return
        val localData = getLocalTimerData()

        hoursView.bindTextData(buildTextData(localData.localHoursText ?: timer.hoursContent))

        hoursLabelView.bindTextData(buildTextData(timer.hoursTitle))

        hoursSeparatorView.bindTextData(buildTextData(timer.separator))

        minutesView.bindTextData(buildTextData(localData.localMinsText ?: timer.minsContent))

        minutesLabelView.bindTextData(buildTextData(timer.minsTitle))

        minutesSeparatorView.bindTextData(buildTextData(timer.separator))

        secondsView.bindTextData(buildTextData(localData.localSecondsText ?: timer.secondsContent))

        secondsLabelView.bindTextData(buildTextData(timer.secondsTitle))

        if (data?.shouldScaleFont == true) {
            hoursSeparatorView?.setTextSize(sizeDimen50.toFloat())
            hoursView?.setTextSize(sizeDimen50.toFloat())
            minutesView?.setTextSize(sizeDimen50.toFloat())
            minutesSeparatorView?.setTextSize(sizeDimen50.toFloat())
            secondsView?.setTextSize(sizeDimen50.toFloat())
        }

        // A separator shows only between two configured units. The minutes separator needs minutes
        // and seconds, and the hours separator needs hours and minutes. With only hours and
        // seconds configured, neither separator shows.
        if (hasSecondsConfig() && hasMinutesConfig()) {
            minutesSeparatorView?.let(ViewVisibilityUtils::show)
        } else {
            minutesSeparatorView?.let(ViewVisibilityUtils::hide)
        }

        if (hasHoursConfig() && hasMinutesConfig()) {
            hoursSeparatorView?.let(ViewVisibilityUtils::show)
        } else {
            hoursSeparatorView?.let(ViewVisibilityUtils::hide)
        }
    }

    /**
     * A future endTime starts a ticker for the remaining time. An endTime equal to now or already
     * past goes to onTimerFinished instead.
     */
    private fun updateTimerState() {
        if (hasNoEndTime()) return

        val isEndTimeInFuture = System.currentTimeMillis() < (data?.endTime ?: 0L)
        val remainingTime = data?.endTime?.minus(System.currentTimeMillis())

        if (isEndTimeInFuture) {
            startCountdown(remainingTime)
        } else {
            onTimerFinished()
        }
    }

    /**
     * Called by the ticker's onFinish and by updateTimerState once endTime has passed. If the
     * animation has not ended before, it plays, or completion is reported directly when there is
     * none. Otherwise only the final texts are bound and completion is not reported again.
     */
    fun onTimerFinished() {
        data?.countDownTimer?.cancel()
        data?.countDownTimer = null

        if (!isTimerExpired()) {
            setupAnimationTimer()
        } else {
            bindTexts()
        }
    }

    /**
     * Converts to whole seconds by truncation, so 3,725,400 ms becomes 3725 s, and that total goes
     * unsplit to each unit's formatter. Separators are rewritten only when bindTimerTexts left
     * them visible.
     */
    fun updateTimeTexts(millisUntilFinished: Long) {
        val timeInSeconds = millisUntilFinished / 1000

        setHoursRemainingTime(timeInSeconds)
        setMinsRemainingTime(timeInSeconds)
        setSecsRemainingTime(timeInSeconds)

        if (hoursSeparatorView?.visibility == View.VISIBLE) {
            hoursSeparatorView?.text = ":"
        }
        if (minutesSeparatorView?.visibility == View.VISIBLE) {
            minutesSeparatorView?.text = ":"
        }
    }

    /**
     * Writes the formatted text into hoursContent and caches that same object as localHoursText,
     * which bindTimerTexts reads on a rebind. If hoursContent is null, the view still gets the
     * text but the cache becomes null.
     */
    private fun setHoursRemainingTime(timeInSeconds: Long) {
        if (hasHoursConfig()) {
            val hoursText = TimeFormatter.formatHours(timeInSeconds)
            val localData = getLocalTimerData()

            data?.timerData?.hoursContent?.text = hoursText
            localData.localHoursText = data?.timerData?.hoursContent
            hoursView?.text = hoursText
        }
    }

    private fun setMinsRemainingTime(timeInSeconds: Long) {
        if (hasMinutesConfig()) {
            val minutesText = TimeFormatter.formatMinutes(timeInSeconds)
            val localData = getLocalTimerData()

            data?.timerData?.minsContent?.text = minutesText
            localData.localMinsText = data?.timerData?.minsContent
            minutesView?.text = minutesText
        }
    }

    private fun setSecsRemainingTime(timeInSeconds: Long) {
        if (hasSecondsConfig()) {
            val secondsText = TimeFormatter.formatSeconds(timeInSeconds)
            val localData = getLocalTimerData()

            data?.timerData?.secondsContent?.text = secondsText
            localData.localSecondsText = data?.timerData?.secondsContent
            secondsView?.text = secondsText
        }
    }

    private fun applyTextStyles() {
        // The same radius fills all eight entries of the array, and a missing radius gives square
        // corners.
        val cornerRadius = data?.timerData?.containerCornerRadius?.dpToPx() ?: 0f
        val radii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        val color = context.resolveColor(data?.timerData?.containerBgColor) ?: defaultColor

        hoursView?.setRoundedBackground(color, radii)
        minutesView?.setRoundedBackground(color, radii)
        secondsView?.setRoundedBackground(color, radii)
    }

    private fun hasNoEndTime(): Boolean = data?.endTime == null

    /**
     * Pausing cancels and drops the ticker. Resuming recomputes from endTime, so the countdown
     * follows wall-clock time and paused time is not added back.
     */
    fun setPaused(paused: Boolean) {
        if (hasNoEndTime()) return

        if (paused) {
            cancelTimer()
        } else {
            resumeCountdown()
        }
    }

    private fun cancelTimer() {
        data?.countDownTimer?.cancel()
        data?.countDownTimer = null
    }

    private fun resumeCountdown() {
        updateTimerState()
    }

    /**
     * RESUMED restarts the countdown from endTime. STARTED but not resumed cancels the ticker and
     * keeps its reference, which startCountdown later replaces. States below STARTED change
     * nothing.
     */
    fun onLifecycleChanged(activityLifeCycleState: Lifecycle.State) {
        if (hasNoEndTime()) return

        if (activityLifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            updateTimerState()
        } else if (activityLifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            data?.countDownTimer?.cancel()
        }
    }

    /**
     * Stops and drops the ticker without touching the views, so the next setData with this data
     * starts a new one unless the data has finished.
     */
    fun clearTimer() {
        data?.countDownTimer?.cancel()
        data?.countDownTimer = null
    }

    /**
     * Null data is stored and the method returns early, so the views keep their previous contents.
     */
    override fun setData(data: TimerSnippetType6Data?) {
        this.data = data
        if (data == null) return

        animationView?.let(ViewVisibilityUtils::hide)

        titleView.bindTextData(buildTextData(data.title))

        subtitleView.bindTextData(buildTextData(data.subtitle))

        descriptionView.bindTextData(buildTextData(data.subtitle2))
        if (this.data?.shouldScaleFont == true) {
            subtitleView?.setTextSize(sizeDimen50.toFloat())
        }
        tagView?.setZTagDataWithVisibility(
            ZTagData.create(
                data.tagData
            )
        )
        tagView?.setBackgroundColorOrGradient(data.tagData)
        tagData = data.tagData

        // Finished data that is not "global" shows the final texts directly. Otherwise a countdown
        // starts only when the data has no ticker yet, so rebinding data whose ticker is still
        // running leaves it running.
        val shouldShowFinalState = isTimerExpired() && this.data?.timerType != "global"
        if (shouldShowFinalState) {
            bindTexts()
        } else if (this.data?.countDownTimer == null) {
            bindTimerTexts()
            startCountdown(this.data?.endTime?.minus(System.currentTimeMillis()))
        }

        this.applyLayoutConfig(this.data?.layoutConfigData)
        applyBackground()
        applyTextStyles()
        applyLayoutConfigs()
        setupClickListener()
        applyTimerMargins()
    }

    private fun applyTimerMargins() {
        // End margins depend only on whether containerBgColor is set, not on whether it resolves
        // to a color.
        val marginRes = if (data?.timerData?.containerBgColor != null) {
            DimenRes.timerMarginWithBg
        } else {
            DimenRes.timerMarginDefault
        }

        hoursView?.setMarginsRes(endRes = marginRes)
        minutesView?.setMarginsRes(endRes = marginRes)
        hoursSeparatorView?.setMarginsRes(endRes = marginRes)
        minutesSeparatorView?.setMarginsRes(endRes = marginRes)
    }

    private fun applyLayoutConfigs() {
        val layoutConfig = data?.timerData?.layoutConfigData

        hoursView?.applyLayoutConfig(layoutConfig)
        minutesView?.applyLayoutConfig(layoutConfig)
        secondsView?.applyLayoutConfig(layoutConfig)
    }

    /**
     * Returns a new, unattached LocalTimerData when timerData has none, and writes to that object
     * are not kept.
     */
    private fun getLocalTimerData(): LocalTimerData {
        return data?.timerData?.localTimerData ?: LocalTimerData()
    }

    /**
     * Ticks every 1000 ms and forwards each tick and the finish to the view passed in as type.
     */
    private inner class CountdownTicker(
        millisInFuture: Long,
        private val type: TimerSnippetType6
    ) : CountDownTimer(millisInFuture, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
            type.updateTimeTexts(millisUntilFinished)
        }

        override fun onFinish() {
            type.onTimerFinished()
        }
    }

    /**
     * Null when endState has no action, and the null is still passed to onType6TimerComplete.
     */
    private fun getTimerCompleteAction(): ActionItemData? {
        return data?.timerData?.endState?.timerEndAction
    }

    companion object
}
