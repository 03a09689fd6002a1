/*
 * Renders a heads-or-tails toss snippet bound from an InteractiveSnippetDataType1 in setData. It
 * shows a Lottie view, a title and subtitle, two side choices with labels, and a submit button.
 * Clicks on the radios and submit are reported to InteractionListener rather than acting on the
 * view. The public selectHeadSide, selectTailSide, toss and applyActionItem are the entry points
 * that change choice and toss state. Flags such as rid, isAnimationPlayed, buttonState,
 * isFallbackEnabled, isMediaPrepared and isAnimating live on the bound data and are read and
 * written here, so a rebind with the same object resumes from them. Lifecycle events act on the
 * animation only while isAnimating is true, and on destroy they release the player and click
 * listeners.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.c
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicLibConfig
import com.zomato.ui.atomiclib.utils.applySpacing
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setFormattedTextData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.providers.TrackingDataProvider

class InteractiveSnippetType1(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: InteractionListener? = null,
) : LinearLayout(ctx, attrs, defStyle), DataBindable<InteractiveSnippetDataType1>, LifecycleEventObserver {

    /**
     * It stays null until setData. Every access is null-safe, so calls made before binding change
     * nothing on data.
     */
    private var data: InteractiveSnippetDataType1? = null

    /**
     * The inflate must run before the findViewById property initializers below, because Kotlin
     * runs init blocks and property initializers in declaration order.
     */
    init {
        View.inflate(ctx, R.layout.layout_interactive_snippet_type_1, this)
    }

    private val diceLottieView: ZLottieAnimationView = findViewById(R.id.diceLottieView)
    private val lottieFrame: FrameLayout = findViewById(R.id.lottieFrameGame2)

    private val titleText: ZTextView = findViewById(R.id.titleGame2)
    private val subtitleText: ZTextView = findViewById(R.id.subtitleGame2)

    private val oddRadioButton: ZRadioButton = findViewById(R.id.oddRadioButton)
    private val radioButtonLayout: LinearLayout = findViewById(R.id.radioButtonLayoutGame2)
    private val choiceImage: ImageView = findViewById(R.id.choiceImage)
    private val evenRadioButton: ZRadioButton = findViewById(R.id.evenRadioButton)
    private var submitButton: ZButton = findViewById(R.id.submitGame2)

    private val oddRadioButtonText: ZTextView = findViewById(R.id.oddRadioButtonText)
    private val evenRadioButtonText: ZTextView = findViewById(R.id.evenRadioButtonText)

    /**
     * Each side has two compositions. head/tailComposition come from the image url and are shown
     * while a side is chosen. head/tailImageComposition come from the animation url and are what
     * toss plays through activeComposition. fallbackComposition is the reveal animation, reused on
     * later binds.
     */
    private var headComposition: LottieComposition? = null
    private var tailComposition: LottieComposition? = null
    private var headImageComposition: LottieComposition? = null
    private var tailImageComposition: LottieComposition? = null
    private var activeComposition: LottieComposition? = null
    private var fallbackComposition: LottieComposition? = null

    private var headRadioData: RadioButtonData? = null
    private var tailRadioData: RadioButtonData? = null

    /**
     * Set this before setData, since setData is where the view registers itself as an observer. A
     * later assignment has no effect until the next bind.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Created once per view and reused across binds through reset; releaseResources releases it on
     * ON_DESTROY.
     */
    private val mediaPlayer = MediaPlayer()

    init {
        submitButton.setOnClickListener {
            sendTrackingData()
            AtomicLibConfig.trackingHelper()
            // An invisible choiceImage means setupRadioButtons found no radio data, so no side has
            // to be picked and the click counts as selected.
            if (choiceImage.visibility == View.INVISIBLE) {
                data?.isSideSelected = true
            }
            data?.let {
                val sideSelected = it.isSideSelected
                // The listener receives the whole data plus rid and the selection flag; this click
                // does not call toss.
                interaction?.interactiveSnippetType1ButtonClick(
                    data,
                    data?.rid,
                    sideSelected,
                )
            }
        }

        // The radios and their labels only report to the listener. selectHeadSide and
        // selectTailSide are the methods here that set the checked state and data.rid.
        oddRadioButton.setOnClickListener {
            notifyHeadSelected()
        }

        evenRadioButton.setOnClickListener {
            notifyTailSelected()
        }

        evenRadioButtonText.setOnClickListener {
            notifyTailSelected()
        }

        oddRadioButtonText.setOnClickListener {
            notifyHeadSelected()
        }

        applySpacing(
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
            0,
        )

        diceLottieView.g {
            diceLottieView.postDelayed({
                startDiceAnimation()
            }, 10)
        }
    }

    /**
     * Attached in toss only when a toss animation starts; its end is the only route to
     * onTossResult.
     */
    private val tossListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            onTossResult()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    // Keeps the animating flag of the data in sync with the lottie animation
    private val stateListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            data?.isAnimating = true
        }

        override fun onAnimationEnd(animation: Animator) {
            data?.isAnimating = false
        }

        override fun onAnimationCancel(animation: Animator) {
            data?.isAnimating = false
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * toss checks this flag before starting sound. setData clears it before each new data source,
     * so sound is skipped until preparation finishes.
     */
    private val preparedListener = MediaPlayer.OnPreparedListener {
        data?.isMediaPrepared = true
    }

    override fun setData(data: InteractiveSnippetDataType1?) {
        diceLottieView.w(stateListener)
        diceLottieView.e(stateListener)

        this.data = data
        titleText.setFormattedTextData(TextDataFactory.create(17, data?.titleData))
        if (data?.shouldAnimateReveal == true) {
            titleText.visibility = View.INVISIBLE
        }
        subtitleText.setTextData(TextDataFactory.create(57, data?.subtitleData))
        if (data?.shouldAnimateReveal == true) {
            subtitleText.visibility = View.INVISIBLE
        }

        // Right is loaded before left, so where both touch the same field the left image wins. A
        // left image with no animation data, or with an rid other than head or tail, clears the
        // fields just set up for the right one.
        loadImageComposition(data?.rightImageData)
        loadImageComposition(data?.leftImageData)

        setButtonOnStart(data?.shouldAnimateReveal)
        choiceImage.setImageData(data?.choiceImageData)

        // Either radio entry being null hides the radio row and resets isSideSelected and rid. A
        // later non-null call shows the row again: for example, first null and second tail leaves
        // the row visible with rid already cleared.
        setupRadioButtons(data?.firstRadioButtonData)
        setupRadioButtons(data?.secondRadioButtonData)

        // Without a gradient the background falls back to the grey colour.
        data?.bgGradient?.let {
            setGradientBackground(
                it,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
            )
        } ?: setBackgroundColor(context.resources.getColor(R.color.sushi_grey_050))

        val url = data?.revealImageData?.animationData?.url
        // Set once the reveal animation or its loaded composition is shown
        var isRevealHandled = false
        if (url != null) {
            // On the first bind of a reveal, hide the texts and button; animateIn fades them back
            // in from updateListener. startAnimationFromUrl sets isAnimationPlayed, so later binds
            // take the else branch.
            if (data?.shouldAnimateReveal == true && data?.isAnimationPlayed == false) {
                submitButton.visibility = View.INVISIBLE
                titleText.visibility = View.INVISIBLE
                subtitleText.visibility = View.INVISIBLE
                diceLottieView.f(updateListener)
                loadFallbackComposition(url)

                // Posted, so it runs after this bind returns on the main thread.
                diceLottieView.post {
                    startAnimationFromUrl(url)
                }
                isRevealHandled = true
            } else {
                // This branch skips the replay. It shows everything at once, snaps the frame back
                // to translationX 0 with a zero-length animator, and shows the reveal composition
                // from an earlier bind if it is ready.
                diceLottieView.x(updateListener)

                submitButton.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
                subtitleText.visibility = View.VISIBLE

                AnimatorUtil.translationXAnimator(
                    lottieFrame,
                    0L,
                    AnimatorUtil.decelerateInterpolator(),
                    lottieFrame.translationX,
                    0f,
                ).start()
                diceLottieView.visibility = View.VISIBLE
                // fallbackComposition is loaded only in the branch above. On a view that never
                // took that branch this stays null, and the idle block below runs.
                fallbackComposition?.let {
                    diceLottieView.C(1f, 1f)
                    diceLottieView.setComposition(it)
                    isRevealHandled = true
                }
            }
        }

        // No reveal was shown and no toss has played yet. With no chosen side, loop the idle
        // animation; otherwise loop the chosen side's composition, and if it has not loaded the
        // view keeps what it had.
        if (!isRevealHandled && data?.isAnimationPlayed == false) {
            val rid = data?.rid
            if (rid == null) {
                data?.idleAnimationUrl?.let { diceLottieView.setAnimationFromUrl(it) }
                diceLottieView.setRepeatCount(ValueAnimator.INFINITE)
                diceLottieView.visibility = View.VISIBLE
                diceLottieView.s()
            } else {
                diceLottieView.setRepeatCount(ValueAnimator.INFINITE)
                diceLottieView.visibility = View.VISIBLE
                when (rid) {
                    "head" -> {
                        headComposition?.let {
                            diceLottieView.setComposition(it)
                        }
                    }
                    "tail" -> {
                        tailComposition?.let {
                            diceLottieView.setComposition(it)
                        }
                    }
                }
            }
        }

        mediaPlayer.setOnPreparedListener(preparedListener)

        data?.soundUrl?.let {
            try {
                // The flag is cleared before reset so that a toss before preparation finishes
                // skips sound. Load errors are only logged, which leaves the flag false.
                this.data?.isMediaPrepared = false
                mediaPlayer.reset()
                mediaPlayer.setDataSource(context, Uri.parse(it))
                mediaPlayer.prepareAsync()
            } catch (e: Exception) {
                Log.d("error", e.toString())
            }
        }

        // Removing first keeps a single registration across repeated binds.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * Sets activeComposition to the image composition whose image rid equals the requested side,
     * checking right then left. If neither image has that rid, activeComposition keeps its
     * previous value.
     */
    private fun selectComposition(rid: String) {
        val rightButton = data?.rightImageData?.animationData?.rid
        val leftButton = data?.leftImageData?.animationData?.rid

        rightButton?.let { button ->
            if (button.matchesSides("tail", rid)) {
                activeComposition = tailImageComposition
            }
            if (button.matchesSides("head", rid)) {
                activeComposition = headImageComposition
            }
        }

        leftButton?.let { button ->
            if (button.matchesSides("tail", rid)) {
                activeComposition = tailImageComposition
            }
            if (button.matchesSides("head", rid)) {
                activeComposition = headImageComposition
            }
        }
    }

    /**
     * True only when receiver, side and rid are the same string: "head".matchesSides("head",
     * "head") is true, "head".matchesSides("tail", "head") is false.
     */
    private fun String.matchesSides(side: String, rid: String): Boolean {
        return this == side && side == rid && rid == this
    }

    private fun setupRadioButtons(radioData: RadioButtonData?) {
        if (radioData == null) {
            radioButtonLayout.visibility = View.INVISIBLE
            choiceImage.visibility = View.INVISIBLE
            data?.isSideSelected = false
            data?.rid = null
        } else {
            radioButtonLayout.visibility = View.VISIBLE
            choiceImage.visibility = View.VISIBLE
            // Ids other than head and tail only affect visibility.
            when (radioData.id) {
                RADIO_BUTTON_ID_HEAD -> {
                    headRadioData = radioData
                    oddRadioButtonText.setTextData(
                        TextDataFactory.create(
                            14,
                            radioData.titleData,
                            colorRes = R.color.radio_button_text,
                        ),
                    )
                }

                RADIO_BUTTON_ID_TAIL -> {
                    tailRadioData = radioData
                    evenRadioButtonText.setTextData(
                        TextDataFactory.create(
                            14,
                            radioData.titleData,
                            colorRes = R.color.radio_button_text,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Adds var1 set to the chosen side to the button's tracking list and stores the updated list
     * back on buttonData, so the next click builds on it. With no side, params stay empty.
     */
    private fun sendTrackingData() {
        val trackingDataList = data?.buttonData?.trackingDataList
        val params = HashMap<String, Any>()
        params.clear()
        if (data?.rid == "head")
            params["var1"] = "head"
        else if (data?.rid == "tail")
            params["var1"] = "tail"
        val tkList = TrackingDataProvider.updateTrackingData(trackingDataList, params)
        data?.buttonData?.trackingDataList = tkList
    }

    /**
     * The fallback flag is set and reported before any check, so it stays true even when the toss
     * is rejected below.
     */
    fun toss() {
        data?.isFallbackEnabled = true
        interaction?.interactiveSnippetType1UpdateFallback(true)
        // The radio row is shown but nothing is checked: toast, shake both choice views, and stop.
        if (radioButtonLayout.visibility == View.VISIBLE && !oddRadioButton.isChecked && !evenRadioButton.isChecked) {
            Toast.makeText(context, context.resources.getString(R.string.snippet_type1_head_tail_toast, "heads", "tails"), Toast.LENGTH_SHORT).show()
            AnimatorUtil.jumpAnimator(radioButtonLayout, 10f, 2).start()
            AnimatorUtil.jumpAnimator(choiceImage, 10f, 2).start()
            return
        }

        if (oddRadioButton.isChecked) {
            selectComposition("head")
        } else if (evenRadioButton.isChecked) {
            selectComposition("tail")
        }

        // No composition for the chosen side means nothing more happens. This covers a composition
        // that has not loaded, or no side checked while the row is hidden.
        if (activeComposition == null) return
        diceLottieView.setRepeatCount(0)
        // Haptic feedback is requested only on Android 11 (API 30) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            diceLottieView.performHapticFeedback(12)
        }
        // The state is reported and stored as tossing. setButtonOnStart then shows
        // tossingButtonData and disables every click target until a rebind.
        interaction?.interactiveSnippetType1UpdateButtonState("tossing")
        data?.buttonState = "tossing"
        setButtonOnStart(false)

        activeComposition?.let { composition ->
            if (data?.isAnimationPlayed == false) {
                interaction?.interactiveSnippetType1UpdateAnimationPlayedFlag(true)
                data?.isAnimationPlayed = true
                diceLottieView.setComposition(composition)
                diceLottieView.e(tossListener)

                // Sound needs both the data flag and a finished prepareAsync.
                if (data?.isSoundEnabled == true && data?.isMediaPrepared == true) {
                    mediaPlayer.start()
                }
            }
        }
    }

    private fun startDiceAnimation() {
        diceLottieView.s()
    }

    /**
     * Progress is mapped to a whole percent and compared with animationBreakpoints by index; for
     * example, animatedValue 0.427f becomes 42. Several frames can truncate to the same percent,
     * so a branch can run more than once. A breakpoint that no frame lands on is skipped, and when
     * picks the first matching index.
     */
    private val updateListener = ValueAnimator.AnimatorUpdateListener { animator ->
        val breakpoints: List<Int>? = data?.animationBreakpoints
        val position = (animator.animatedValue as? Float)?.times(100)?.toInt()
        when (position) {
            breakpoints.getSafely(0) -> { // Step 1: keep the lottie frame at center
                // With width 1000 and a diceLottieView width of 300, this is -500 + 150 = -350.
                lottieFrame.translationX = -width.toFloat() / 2 + diceLottieView.width / 2f
            }

            // Step 2 slides from the step 1 offset back to 0 over 700 ms.
            breakpoints.getSafely(1) -> {
                AnimatorUtil.translationXAnimator(
                    lottieFrame,
                    700L,
                    AnimatorUtil.decelerateInterpolator(),
                    -width.toFloat() / 2 + diceLottieView.width / 2f,
                    0f,
                ).start()
            }

            breakpoints.getSafely(2) -> { // Case 2: Animate titleText
                // Each fade runs only when its data is present, so a missing title stays invisible
                // after an animated reveal.
                data?.titleData?.let {
                    animateIn(titleText)
                }
            }

            breakpoints.getSafely(3) -> {// Case 3: Animate subtitleText
                data?.subtitleData?.let {
                    animateIn(subtitleText)
                }
            }

            breakpoints.getSafely(4) -> {// Case 4: Animate submitButton
                data?.buttonData?.let {
                    animateIn(submitButton)
                }
            }
        }
    }

    /**
     * Fades the view in over one second; used for views that setData left invisible.
     */
    private fun animateIn(view: View) {
        val duration: Long = 1000
        AnimatorUtil.fadeInAnimator(view, duration).start()
    }

    private fun trackEvent(eventName: String) {
        val params = HashMap<String, Any>()
        params["app_side_tracking_interactive_type_1"] = eventName
        AtomicLibConfig.trackingHelper()
    }

    private fun notifyTailSelected() {
        AtomicLibConfig.trackingHelper()
        interaction?.interactiveSnippetType1TailRadioButtonClick()
    }

    private fun notifyHeadSelected() {
        AtomicLibConfig.trackingHelper()
        interaction?.interactiveSnippetType1HeadRadioButtonClick()
    }

    /**
     * Marks tail as chosen, recolours the submit button, loops the tail composition if it has
     * loaded, and checks only the tail button. selectHeadSide mirrors this for head.
     */
    fun selectTailSide() {
        data?.isSideSelected = true
        submitButton.setButtonColorData(ColorData("red", "500"))
        diceLottieView.visibility = View.VISIBLE
        diceLottieView.setRepeatCount(ValueAnimator.INFINITE)
        tailComposition?.let {
            diceLottieView.setComposition(it)
        }
        oddRadioButton.isChecked = false
        evenRadioButton.isChecked = true
        data?.rid = "tail"
    }

    fun selectHeadSide() {
        data?.isSideSelected = true
        submitButton.setButtonColorData(ColorData("red", "500"))
        diceLottieView.visibility = View.VISIBLE
        diceLottieView.setRepeatCount(ValueAnimator.INFINITE)
        headComposition?.let {
            diceLottieView.setComposition(it)
        }
        evenRadioButton.isChecked = false
        oddRadioButton.isChecked = true
        data?.rid = "head"
    }

    private fun onTossResult() {
        diceLottieView.w(tossListener)
        diceLottieView.t()

        // On API failure every toss flag is reset, both on data and through the listener. setData
        // then rebinds, so the button, the radio clicks and the idle or reveal animation return as
        // they were before the toss.
        if (data?.isApiFailed == true) {
            trackEvent("interactive_snippet_api_failed")
            Toast.makeText(context, context.getString(R.string.snippet_type1_toast), Toast.LENGTH_SHORT).show()
            interaction?.interactiveSnippetType1UpdateButtonState("not_tossed")
            data?.buttonState = "not_tossed"
            interaction?.interactiveSnippetType1UpdateAnimationPlayedFlag(false)
            data?.isAnimationPlayed = false
            data?.isFallbackEnabled = false
            interaction?.interactiveSnippetType1UpdateFallback(false)
            setData(data)
        } else {
            trackEvent("interactive_snippet_api_success")
            interaction?.interactiveSnippetType1AnimationEnd(data?.tossResultAction)
        }
    }

    /**
     * not_tossed restores buttonData and enables all five click targets. tossing shows
     * tossingButtonData and disables them. Any other state only enables them. forImageText true
     * hides the button so the reveal can fade it in.
     */
    private fun setButtonOnStart(forImageText: Boolean?) {
        if (data?.buttonState == "not_tossed") {
            submitButton.setButtonData(data?.buttonData)
            submitButton.isClickable = true
            evenRadioButton.isClickable = true
            oddRadioButton.isClickable = true
            oddRadioButtonText.isClickable = true
            evenRadioButtonText.isClickable = true
        } else if (data?.buttonState == "tossing") {
            submitButton.setButtonData(data?.tossingButtonData)
            if (data?.tossingButtonData?.type == ZButton.buttonTypes()[0]) {
                submitButton.setPadding(0, submitButton.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro), 0, submitButton.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra))
            }
            submitButton.isClickable = false
            evenRadioButton.isClickable = false
            oddRadioButton.isClickable = false
            oddRadioButtonText.isClickable = false
            evenRadioButtonText.isClickable = false
        } else {
            submitButton.isClickable = true
            evenRadioButton.isClickable = true
            oddRadioButton.isClickable = true
            oddRadioButtonText.isClickable = true
            evenRadioButtonText.isClickable = true
        }

        if (forImageText == true) {
            submitButton.visibility = View.INVISIBLE
        }
    }

    /**
     * A non-null action turns the fallback off and becomes the result handed over in onTossResult.
     * Null turns the fallback on and keeps any earlier action.
     */
    fun applyActionItem(actionItemData: ActionItemData?) {
        if (actionItemData != null) {
            data?.isFallbackEnabled = false
            interaction?.interactiveSnippetType1UpdateFallback(false)
            data?.tossResultAction = actionItemData
        } else {
            interaction?.interactiveSnippetType1UpdateFallback(true)
            data?.isFallbackEnabled = true
        }
    }

    /**
     * Each image starts two loads: the animation url into the side's image composition, and the
     * image url into the side's plain composition. Each field is cleared before its load, so it
     * reads null until its lambda assigns it.
     */
    private fun loadImageComposition(imageData: ZImageData?) {
        if (imageData == null) return
        val url = imageData.url
        val rid = imageData.animationData?.rid

        val animationData = imageData.animationData
        if (animationData != null) {
            val animationUrl = animationData.url
            when (animationData.rid) {
                "head" -> {
                    headImageComposition = null
                    c.q(context, animationUrl).f { headImageComposition = it }
                }
                "tail" -> {
                    tailImageComposition = null
                    c.q(context, animationUrl).f { tailImageComposition = it }
                }
                else -> {
                    tailImageComposition = null
                    headImageComposition = null
                }
            }
        } else {
            tailImageComposition = null
            headImageComposition = null
        }

        // boundData captures the data at call time. The two lambdas below keep their result only
        // while the view is still bound to that same object.
        val boundData = data
        when (rid) {
            "head" -> {
                data?.headImageUrl = url
                headComposition = null
                c.q(context, url).f { if (data === boundData) headComposition = it }
            }
            "tail" -> {
                tailComposition = null
                c.q(context, url).f { if (data === boundData) tailComposition = it }
            }
            else -> {
                headComposition = null
                tailComposition = null
            }
        }
    }

    /**
     * Marks the reveal as played on both data and the listener, so any rebind with the same data
     * takes the else branch in setData.
     */
    private fun startAnimationFromUrl(url: String) {
        diceLottieView.setAnimationFromUrl(url)
        interaction?.interactiveSnippetType1UpdateAnimationPlayedFlag(true)
        data?.isAnimationPlayed = true
        diceLottieView.visibility = View.VISIBLE
        diceLottieView.s()
    }

    /**
     * Cleared first, so a rebind sees null until this url's composition is assigned.
     */
    private fun loadFallbackComposition(url: String) {
        fallbackComposition = null
        c.q(context, url)
            .f { composition ->
                fallbackComposition = composition
            }
    }

    /**
     * isAnimating comes from stateListener, so pause and resume touch the view only while an
     * animation is running.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (data?.isAnimating == true) {
                    // Resume the animation paused on pause/stop
                    diceLottieView.y()
                }
            }

            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                if (data?.isAnimating == true) {
                    diceLottieView.r()
                }
            }

            // After this, the submit and radio clicks no longer respond and the player is
            // released.
            Lifecycle.Event.ON_DESTROY -> {
                releaseResources()
            }

            else -> {}
        }
    }

    private fun releaseResources() {
        diceLottieView.v()
        diceLottieView.t()
        diceLottieView.clearAnimation()
        oddRadioButton.setOnClickListener(null)
        evenRadioButton.setOnClickListener(null)
        oddRadioButtonText.setOnClickListener(null)
        evenRadioButtonText.setOnClickListener(null)
        submitButton.setOnClickListener(null)
        // stop throws IllegalStateException when the player was never prepared, for example when
        // there is no soundUrl. That failure goes to trackEvent, and release still runs.
        try {
            mediaPlayer.stop()
        } catch (e: Exception) {
            trackEvent("interactive_snippet_media_stop_failed")
        }
        mediaPlayer.release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        diceLottieView.v()
        if (data?.shouldAnimateReveal == true) {
            interaction?.interactiveSnippetType1UpdatePauseState(false)
        }
    }

    /**
     * The view reports each state change it also writes to data (played flag, fallback, button
     * state), so the host can keep them.
     */
    interface InteractionListener {
        fun interactiveSnippetType1AnimationEnd(data: ActionItemData?)

        fun interactiveSnippetType1ButtonClick(
            data: InteractiveSnippetDataType1?,
            rid: String?,
            isActive: Boolean,
        )

        fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean)

        fun interactiveSnippetType1UpdateFallback(enableFallback: Boolean)

        fun interactiveSnippetType1UpdateButtonState(newButtonStatus: String)

        fun interactiveSnippetType1HeadRadioButtonClick()

        fun interactiveSnippetType1TailRadioButtonClick()

        fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean)
    }

    /**
     * Compared with RadioButtonData.id in setupRadioButtons.
     */
    companion object {
        private const val RADIO_BUTTON_ID_HEAD = "head"
        private const val RADIO_BUTTON_ID_TAIL = "tail"
    }
}
