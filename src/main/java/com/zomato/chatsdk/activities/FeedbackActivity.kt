/*
 * Hosts a feedback (CSAT) screen that either shows a rating form or a status alert, then submits
 * the chosen rating and returns a session result to the caller. onCreate looks up the views,
 * builds a FeedbackViewModel, registers observers, wires static UI and then asks the view model to
 * load the screen. Loading-state and form results come back through observed streams and decide
 * between the rating form, the alert content and a retry view. Submission goes through
 * submitFeedback, and its result either shows a blocking alert or finishes with result code 555
 * and a "session" extra. The same four intent extras written by newIntent are read back
 * throughout, so their keys must stay in sync.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.network.response.CsatFormResponse
import com.zomato.chatsdk.chatcorekit.network.response.CsatSubmitResponse
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackData
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackUpdate
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.SessionData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.FeedbackMapper
import com.zomato.chatsdk.curator.NoContentDataFactory
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatSdkStrings
import com.zomato.chatsdk.ChatSdkDimens
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.utils.helpers.StringProvider
import com.zomato.chatsdk.viewmodels.FeedbackViewModel
import com.zomato.chatsdk.views.FeedbackOptionView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.AlertShowUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class FeedbackActivity : BaseAppCompactActivity() {
    /**
     * Stays null when the activity is already finishing or destroyed during onCreate, which turns
     * every later viewModel call into a no-op.
     */
    var viewModel: FeedbackViewModel? = null
    private var conversationId: String? = null
    private var feedbackId: String? = null
    /**
     * Alert shown after a successful submit; it is set from the loaded form and decides whether
     * submit success goes through showAlert or straight to handleSessionResponse.
     */
    private var alertData: AlertData? = null
    /**
     * Last retry-screen visibility reported to analytics, so setContentVisibility logs only on
     * changes.
     */
    private var retryVisible = false

    private var appBarLayout: AppBarLayout? = null
    private var closeButton: ZIconFontTextView? = null
    private var headerText: ZTextView? = null
    private var alertImage: ZRoundedImageView? = null
    private var messageText: ZTextView? = null
    private var titleText: ZTextView? = null
    private var contentLayout: LinearLayout? = null
    private var progressBar: ProgressBar? = null
    private var ratingView: FeedbackRateView? = null
    private var subtitleText: ZTextView? = null
    private var noContentView: ChatSDKNoContentView? = null
    private var scrollView: ScrollView? = null
    private var submitButton: ZButton? = null
    private var bottomContainer: FrameLayout? = null
    private var questionsContainer: LinearLayout? = null
    private var footerText: ZTextView? = null

    override fun onBackPressed() {
        // The keyboard is hidden and the event logged after the default back handling has run.
        super.onBackPressed()
        ViewHelper.hideKeyboard(this, this)
        AnalyticsTracker2.logEvent("FEEDBACK_ON_BACK_PRESSED")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ChatLayouts.activityFeedback)

        appBarLayout = findViewById(ChatSdkIds.appBarLayout)
        closeButton = findViewById(ChatSdkIds.closeButton)
        headerText = findViewById(ChatSdkIds.headerText)
        alertImage = findViewById(ChatSdkIds.alertImage)
        messageText = findViewById(ChatSdkIds.messageText)
        titleText = findViewById(ChatSdkIds.titleText)
        contentLayout = findViewById(ChatSdkIds.contentLayout)
        progressBar = findViewById(ChatSdkIds.progressBar)
        ratingView = findViewById(ChatSdkIds.ratingView)
        subtitleText = findViewById(ChatSdkIds.subtitleText)
        noContentView = findViewById(ChatSdkIds.noContentView)
        scrollView = findViewById(ChatSdkIds.scrollView)
        submitButton = findViewById(ChatSdkIds.submitButton)
        bottomContainer = findViewById(ChatSdkIds.bottomContainer)
        questionsContainer = findViewById(ChatSdkIds.questionsContainer)
        footerText = findViewById(ChatSdkIds.footerText)

        // Keys must match those written by newIntent in the companion object.
        conversationId = intent.getStringExtra("EXTRA_CONVERSATION_ID")
        feedbackId = intent.getStringExtra("feedbackId")

        // Order matters: the view model must exist before observers attach, and loading starts
        // only after observers and static UI are in place.
        initViewModel()
        observeViewModel()
        setupFeedbackScreen()

        viewModel?.loadFeedbackScreen()
    }

    private fun initViewModel() {
        // Builds the service, repository and view model only while the activity is alive.
        val activity = if (isFinishing || isDestroyed) null else this
        activity?.let {
            val api = RetrofitHelper.createService(ChatCoreApiService::class.java, "CHAT")
            val repository = ChatRepository(api)
            viewModel = ViewModelProvider(it, FeedbackViewModel.Factory(repository)).get(FeedbackViewModel::class.java)
        }
    }

    /**
     * Every screen state is driven from here: loading state, form result, submit result,
     * per-question rating updates and submit-button enablement.
     */
    private fun observeViewModel() {
        viewModel?.let { model ->
            LifecycleUtils.observe(model.loadingState, this) { loaded ->
                if (loaded) loadFeedbackData() else setContentVisibility(true)
            }
            LifecycleUtils.observe(model.feedbackResult, this) { response ->
                when (response.status) {
                    // The no-content view is shown with its progress bar, so the retry screen is
                    // not reported as visible.
                    ResponseStatus.LOADING -> setContentVisibility(true, true)
                    ResponseStatus.SUCCESS -> {
                        setContentVisibility(false)
                        // The response payload is cast to CsatFormResponse; a different or missing
                        // payload gives null data.
                        val data = (response.data as CsatFormResponse?)?.feedback
                        alertData = data?.submitAlert
                        val csat = response.data as CsatFormResponse?
                        if (csat?.showRating == true) bindFeedback(data) else showFeedbackContent(data)
                    }
                    ResponseStatus.ERROR -> setContentVisibility(true)
                    ResponseStatus.LOGOUT_USER_ERROR -> {
                        // Result code 1 tells the caller the user must be logged out.
                        setResult(1)
                        finish()
                    }
                }
            }
            LifecycleUtils.observe(model.submitResult, this) { response ->
                when (response.status) {
                    ResponseStatus.LOADING -> showLoading()
                    ResponseStatus.SUCCESS -> {
                        val session = (response.data as CsatSubmitResponse?)?.session
                        // When a submit alert exists, the session is handled from the alert's
                        // button; otherwise it is handled at once, which may finish the screen.
                        alertData?.let { showAlert(it, session) } ?: handleSessionResponse(session)
                        resetSubmitState()
                    }
                    ResponseStatus.ERROR -> {
                        val message = response.error?.errorInfo?.errorMessage?.message
                        when {
                            // A server-provided message wins; without one the generic error string
                            // is shown.
                            message != null -> ViewHelper.showToast(this, message)
                            else -> ViewHelper.showToast(this, StringProvider.getString(ChatSdkStrings.genericError))
                        }
                        // An error may still carry a session, which is handled like a success and
                        // can close the screen.
                        response.error?.errorInfo?.errorSession?.session?.let { handleSessionResponse(it) }
                        resetSubmitState()
                    }
                    ResponseStatus.LOGOUT_USER_ERROR -> {
                        setResult(1)
                        finish()
                    }
                }
            }
            LifecycleUtils.observe(model.ratingUpdates, this) { update ->
                updateRatingOption(update)
            }
            LifecycleUtils.observe(model.buttonEnabledState, this) {
                updateSubmitEnabled()
            }
        }
    }

    private fun bindFeedback(data: FeedbackData?) {
        // Seeds the view model with the rating preselected by the caller; without that extra the
        // pair is (null, null).
        viewModel?.setRatingInitialState(data, toRatingPairValue(intent.getSerializableExtra("feedbackRatingViewData") as? FeedbackRatingViewData))
        alertData = data?.submitAlert
        showHelpText(data?.headerTitle)
        bindRateSection(data?.ratingTitle)
        // Renders the questions that belong to the currently selected rating, if the mapper yields
        // any.
        FeedbackMapper.toRatingViewData(viewModel?.getFeedbackQuestion())?.let { renderRatingOptions(it) }
    }

    private fun loadFeedbackData() {
        // A form passed in the intent skips the network; otherwise loadFeedback fetches it and the
        // result arrives through feedbackResult.
        val data = intent.getSerializableExtra("feedback") as? FeedbackData
        if (data != null) {
            bindFeedback(data)
        } else {
            viewModel?.loadFeedback(conversationId, feedbackId)
        }
    }

    private fun setupFeedbackScreen() {
        AnalyticsTracker2.trackEvent(
            "OPENED_CSAT",
            mapOf(
                "var1" to (intent.getSerializableExtra("feedbackRatingViewData") as? FeedbackRatingViewData)?.title.toString(),
                "feedback_id" to feedbackId.toString()
            )
        )
        scrollView?.setBackgroundColor(ViewUtils2.getColorFromToken(scrollView?.context, ColorToken.COLOR_BACKGROUND_PRIMARY))
        submitButton?.setOnClickListener { submitFeedback() }
        // The button uses the form's own submit button when the caller passed a form, and a
        // default solid "Submit" button otherwise.
        val feedback = intent.getSerializableExtra("feedback") as? FeedbackData
        submitButton?.setButtonData(feedback?.submitButton ?: ButtonData().apply {
            text = StringProvider.getString(ChatSdkStrings.submit)
            type = "solid"
            size = "large"
            bgColor = ResourceResolver.getAccentColor()
            color = ColorData(ColorToken.COLOR_BASE_WHITE)
        })
        noContentView?.setData(NoContentDataFactory.getFeedbackNoContentData())
        noContentView?.setInteraction(object : ChatSDKNoContentView.ChatSDKNoContentInteraction {
            override fun onBottomButtonClicked() {}

            // Retry reruns the full screen load, not just the form fetch.
            override fun onCenterButtonClicked() {
                AnalyticsTracker2.trackEvent(
                    "RETRY_SCREEN_BUTTON_CLICKED",
                    mapOf("screen_name" to "feedback_screen", "feedback_id" to feedbackId.toString())
                )
                viewModel?.loadFeedbackScreen()
            }
        })
    }

    private fun renderRatingOptions(data: FeedbackRatingViewData) {
        // Clears the old options first, so switching ratings replaces the questions instead of
        // appending them.
        questionsContainer?.removeAllViews()
        data.questions?.forEach { option ->
            val optionView = FeedbackOptionView(questionsContainer?.context, ratingListener)
            optionView.setData(option)
            questionsContainer?.addView(optionView)
        }
    }

    /**
     * Clears input focus in every option view before submit, so any text being typed is no longer
     * in focus when submitFeedback sends the rating.
     */
    private fun updateRatingOptionsSelection() {
        val container = questionsContainer ?: return
        for (index in 0 until container.childCount) {
            (container.getChildAt(index) as? FeedbackOptionView)?.clearInputFocus(this)
        }
    }

    private fun updateSubmitEnabled() {
        // Enabled only when the view model exists and reports true.
        submitButton?.setEnabled(viewModel?.isSubmitEnabled() == true)
    }

    /**
     * retry = true shows the no-content view and hides the app bar, scroll area and bottom bar;
     * false does the reverse. showProgress only toggles the no-content spinner.
     */
    private fun setContentVisibility(retry: Boolean, showProgress: Boolean = false) {
        noContentView?.setProgressBarVisibility(showProgress)
        if (retry) {
            noContentView?.setVisibility(View.VISIBLE)
            appBarLayout?.setVisibility(View.GONE)
            scrollView?.setVisibility(View.GONE)
            bottomContainer?.setVisibility(View.GONE)
        } else {
            noContentView?.setVisibility(View.GONE)
            appBarLayout?.setVisibility(View.VISIBLE)
            scrollView?.setVisibility(View.VISIBLE)
            bottomContainer?.setVisibility(View.VISIBLE)
        }
        // Example: LOADING calls (true, true) giving false; a following ERROR calls (true) giving
        // true and logs RETRY_SCREEN_VISIBLE; a later SUCCESS calls (false) giving false and logs
        // RETRY_SCREEN_GONE.
        val nextVisible = retry && !showProgress
        if (retryVisible != nextVisible) {
            AnalyticsTracker2.trackEvent(
                if (nextVisible) "RETRY_SCREEN_VISIBLE" else "RETRY_SCREEN_GONE",
                mapOf(
                    "screen_name" to "feedback_screen",
                    "retryButtonEnabled" to (noContentView?.getRefreshButtonVisibility().toString()),
                    "feedback_id" to feedbackId.toString()
                )
            )
        }
        retryVisible = nextVisible
    }

    /**
     * Shows the status alert in place of the rating form when no rating is requested.
     */
    private fun showFeedbackContent(data: FeedbackData?) {
        ViewUtils2.setImageData(alertImage, data?.statusAlert?.image)
        ViewUtils2.setTextData(
            titleText,
            TextData2.create(25, data?.statusAlert?.title, textColor = ChatSdkDimens.alertText)
        )
        ViewUtils2.setTextData(
            messageText,
            TextData2.create(13, data?.statusAlert?.message, textColor = ChatSdkDimens.alertText)
        )
        contentLayout?.setVisibility(View.VISIBLE)
        // The rating form is hidden; only the alert content and footer remain.
        scrollView?.setVisibility(View.GONE)
        showHelpText(data?.headerTitle)
        // The bottom button becomes the alert's neutral action and now closes the screen instead
        // of submitting.
        submitButton?.setButtonData(FeedbackMapper.toButtonData(data?.statusAlert?.neutralAction))
        submitButton?.setOnClickListener { onBackPressed() }
    }

    private fun bindRateSection(title: String?) {
        ViewUtils2.setTextData(
            headerText,
            TextData2.create(25, text = title, textColor = ChatSdkDimens.ratingText)
        )
        ViewUtils2.setTextData(
            subtitleText,
            TextData2.create(15, text = viewModel?.getFeedbackQuestion()?.title, textColor = ChatSdkDimens.ratingText)
        )
        // The view model's preselected rating position is applied to the rate view before its
        // options are set.
        viewModel?.getFeedbackQuestion()?.selectedPosition?.let { ratingView?.setSelectedPosition(it.toInt()) }
        ratingView?.setData(viewModel?.getQuestions()?.let { FeedbackMapper.toRatingViewDataList(it) })
        ratingView?.setInteraction(object : FeedbackRateView.RatingListener {
            override fun onRatingSelected(rating: FeedbackRatingViewData) {
                // A new rating changes which questions apply, so the option list is rebuilt and
                // the subtitle shows the chosen rating's title.
                viewModel?.updateRatingSelection(toRatingPairValue(rating))
                FeedbackMapper.toRatingViewData(viewModel?.getFeedbackQuestion())?.let { renderRatingOptions(it) }
                ViewUtils2.setTextData(subtitleText, TextData2.create(15, text = rating.title, textColor = ChatSdkDimens.ratingText))
            }
        })
    }

    /**
     * While a submit is in flight the button shows only the progress bar and ignores taps.
     */
    private fun showLoading() {
        progressBar?.setVisibility(View.VISIBLE)
        submitButton?.setText("")
        submitButton?.setClickable(false)
    }

    private fun resetSubmitState() {
        progressBar?.setVisibility(View.GONE)
        // Restores the default submit label, even when the button was first set from server button
        // data.
        submitButton?.setText(StringProvider.getString(ChatSdkStrings.submit))
        submitButton?.setClickable(true)
    }

    private fun submitFeedback() {
        // Input focus is cleared first, then the submit is tracked and sent; the result comes back
        // through submitResult.
        updateRatingOptionsSelection()
        AnalyticsTracker2.trackEvent(
            "CLICKED_FEEDBACK_SUBMIT",
            mapOf(
                "var1" to viewModel?.getFeedbackQuestion()?.title.toString(),
                "var2" to viewModel?.getRatingValue().toString(),
                "var3" to viewModel?.getFeedbackQuestion()?.tag.toString(),
                "feedback_id" to feedbackId.toString()
            )
        )
        viewModel?.submitFeedbackRating(conversationId, feedbackId)
    }

    private fun updateRatingOption(update: FeedbackUpdate) {
        // Only the first option view with a matching questionId is updated; no match leaves the
        // views unchanged.
        val container = questionsContainer ?: return
        for (index in 0 until container.childCount) {
            val optionView = container.getChildAt(index) as? FeedbackOptionView
            if (optionView?.questionId == update.questionId) {
                FeedbackMapper.toFeedbackOption(update)?.let { optionView?.updateOption(it) }
                break
            }
        }
    }

    private fun showHelpText(text: String?) {
        // Both the rating form and the alert content route through here, so the close button is
        // wired in either case.
        closeButton?.setOnClickListener { onBackPressed() }
        ViewUtils2.setTextData(
            footerText,
            TextData2.create(
                25,
                text = text ?: StringProvider.getString(ChatSdkStrings.feedbackTitle),
                textColor = ChatSdkDimens.alertText
            )
        )
    }

    // Closes the screen with the session unless it carries a follow-up action.
    private fun handleSessionResponse(session: SessionData?) {
        if (session?.nextAction == null) {
            // Result code 555 carries the session, possibly null, back to the caller.
            val intent = Intent().apply { putExtra("session", session) }
            setResult(555, intent)
            finish()
        }
    }

    private fun showAlert(alertData: AlertData, session: SessionData?) {
        // An alert with no blocking flag is made blocking.
        alertData.isBlocking = alertData.isBlocking ?: true
        // Any alert button press leads to the same session handling, which may close the screen.
        val onAlertButtonClicked: (ButtonData?) -> Unit = {
            handleSessionResponse(session)
        }

        AlertShowUtils.showAlert(alertData, this, onAlertButtonClicked)
    }

    /**
     * Initialized with the activity instance, so it exists before onCreate renders any option
     * view; it only forwards answers and text to the view model.
     */
    private val ratingListener = object : FeedbackOptionView.Listener {
        override fun onOptionChanged(questionId: Int, answerId: Int) {
            viewModel?.updateOptionSelection(questionId, answerId)
        }

        override fun onTextChange(questionId: Int, inputText: String) {
            viewModel?.updateOptionText(questionId, inputText)
        }
    }

    /**
     * Packs the rating id and value in that order; a null input gives (null, null).
     */
    private fun toRatingPairValue(data: FeedbackRatingViewData?): Pair<Int?, String?> = Pair(data?.ratingId, data?.ratingValue)

    companion object {
        // Builds the launch intent from any Context; a null feedback makes the screen load the
        // form itself, and a null rating leaves no preselection.
        fun Context.newIntent(
            feedback: FeedbackData? = null,
            rating: FeedbackRatingViewData? = null,
            conversationId: String?,
            feedbackId: String?
        ): Intent = Intent(this, FeedbackActivity::class.java).apply {
            putExtra("feedback", feedback)
            putExtra("feedbackRatingViewData", rating)
            putExtra("EXTRA_CONVERSATION_ID", conversationId)
            putExtra("feedbackId", feedbackId)
        }
    }
}
