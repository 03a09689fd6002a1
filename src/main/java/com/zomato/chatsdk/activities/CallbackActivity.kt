/*
 * Shows the live state of a callback session and lets the user retry, cancel, restart or open chat
 * from it. onCreate binds the views, reads the intent extras, creates CallbackViewModel, registers
 * observers on its LiveData and then calls startCallback. Session data arrives from the
 * sessionLiveData observer and from MQTT "callbackSession" messages, which are routed through the
 * view model's handleSession. applyCallbackStatus binds and shows or hides each screen section and
 * records its state in a flag. showRetryLayout hides every section without touching those flags,
 * so hideRetryLayout can put them back. User actions open confirmation dialogs whose primary
 * button calls the view model, and the results come back through LiveData as loading, success or
 * error dialogs, toasts or a footer spinner.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.chatcorekit.mqtt.MqttManager
import com.zomato.chatsdk.chatcorekit.network.response.AgentDetailsData
import com.zomato.chatsdk.chatcorekit.network.response.BannerData3
import com.zomato.chatsdk.chatcorekit.network.response.CallbackHeader
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSessionData
import com.zomato.chatsdk.chatcorekit.network.response.CallbackUnreadMessageData
import com.zomato.chatsdk.chatcorekit.network.response.FooterResponse
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.TimerData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreCallbackApiService
import com.zomato.chatsdk.chatcorekit.network.service.NetworkServiceConfig
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ActionDispatcher
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.chatsdk.chatuikit.data.ErrorStateData
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.molecules.CircularTimerView
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.AgentDetailsCurator
import com.zomato.chatsdk.curator.AlertDataCurator
import com.zomato.chatsdk.curator.CallbackCurator
import com.zomato.chatsdk.init.ChatSDKConfigProvider
import com.zomato.chatsdk.repositories.CallbackRepository
import com.zomato.chatsdk.utils.helpers.ActionHandler
import com.zomato.chatsdk.utils.helpers.ChatUtils
import com.zomato.chatsdk.viewmodels.CallbackViewModel
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeSafely
import com.zomato.mqtt.MqttMessage
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setTextData
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Implements MqttMessage so incoming MQTT payloads reach onMessageReceived. All view fields stay
 * null until onCreate binds them, which is why every access uses a safe call.
 */
class CallbackActivity : BaseChatSDKActivity(), ChatHeaderViewHolder.ChatHeaderListener, MqttMessage {
    /**
     * Each flag holds the last visibility requested for its section. It is passed to
     * trackViewVisibility as the previous state and replayed by hideRetryLayout.
     */
    private var topDetailsVisible: Boolean = false
    private var timerVisible: Boolean = false
    private var topImageVisible: Boolean = false
    private var statusMessageVisible: Boolean = false
    private var agentDetailsVisible: Boolean = false
    private var restartCtaVisible: Boolean = false
    private var footerButtonVisible: Boolean = false
    private var connectivityBannerVisible: Boolean = false
    /**
     * The timerEndText of the latest session, kept so the timer-finished callback can swap it into
     * the status message later.
     */
    private var statusText: TextData? = null
    /**
     * Copied from the latest session at the end of applyCallbackStatus, so a dialog opened
     * afterwards shows that session's alert, or null if the session had none.
     */
    private var cancelAlert: AlertData? = null
    private var restartAlert: AlertData? = null
    /**
     * The last footer that was bound. It supplies the click action in onFooterButtonClicked and
     * the button text that setRetryState restores.
     */
    private var footerResponse: FooterResponse? = null

    /**
     * Stays null if initViewModel returns early because the activity is already finishing, so
     * later calls on it silently do nothing.
     */
    private var viewModel: CallbackViewModel? = null
    private var topInfoBanner: TopInfoBannerSnippet? = null
    private var footerButton: ZButton? = null
    private var agentDetails: AgentDetailsView? = null
    private var callbackTimer: CircularTimerView? = null
    private var topImage: ZRoundedImageView? = null
    private var statusMessage: ZTextView? = null
    private var titleText: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var restartCtaContainer: FrameLayout? = null
    private var tagLayout: FlowLayout? = null
    private var errorBanner: ErrorStateBannerView? = null
    private var progressBar: ProgressBar? = null
    private var footerSeparator: ZSeparator? = null


    /**
     * Returns false both when the view model is missing and when isCallActive is not true.
     */
    override fun isSessionActive(): Boolean = viewModel?.isCallActive() == true

    override fun getActiveConversationId(): String? = viewModel?.getConversationId()

    override fun onTopicsAvailable(topic: Array<String>) {
        viewModel?.subscribeTopics(topic)
    }


    companion object {
        /**
         * The extra keys written here must match the ones onCreate reads. apiVars is a HashMap and
         * travels as a Serializable extra.
         */
        fun Context.createIntent(apiVars: HashMap<String, String>?, conversationId: String?, openedSource: String?): Intent {
            return Intent(this, CallbackActivity::class.java).apply {
                putExtra("EXTRA_PAYLOAD_API_VARS", apiVars)
                putExtra("EXTRA_CONVERSATION_ID", conversationId)
                putExtra("EXTRA_OPENED_SOURCE", openedSource)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_callback)
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        setAppBarLayout(findViewById<AppBarLayout>(R.id.app_bar_layout))
        topInfoBanner = findViewById(R.id.top_info_banner)
        footerButton = findViewById(R.id.footer_button)
        agentDetails = findViewById(R.id.agent_details_view)
        callbackTimer = findViewById(R.id.callback_timer)
        topImage = findViewById(R.id.top_image)
        statusMessage = findViewById(R.id.status_message)
        titleText = findViewById(R.id.restart_title)
        subtitleText = findViewById(R.id.restart_subtitle)
        restartCtaContainer = findViewById(R.id.restart_cta_container)
        tagLayout = findViewById(R.id.restart_flow_layout)
        setNoContentView(findViewById<ChatSDKNoContentView>(R.id.no_content_view))
        errorBanner = findViewById(R.id.error_state_banner)
        progressBar = findViewById(R.id.footer_progress_bar)
        footerSeparator = findViewById(R.id.footer_separator)

        // Both extras may be absent. A null apiVars, or one that is not a HashMap, becomes null
        // through the as? cast below before validation.
        val conversationId = intent.getStringExtra("EXTRA_CONVERSATION_ID")
        val apiVars = intent.getSerializableExtra("EXTRA_PAYLOAD_API_VARS")
        NetworkServiceConfig.setSource("")
        // The analytics event fires only for valid arguments. When validation fails, finish() has
        // already been called, so isFinishing is true, initViewModel returns early and the calls
        // below reach a null viewModel.
        if (validateArguments(conversationId, JsonUtils.toStringHashMap(apiVars as? HashMap<*, *>))) {
            AnalyticsTracker2.trackEventWithVars(
                "OPENED_CALLBACK_SOURCE",
                var1 = apiVars?.toString(),
                var2 = intent.getStringExtra("EXTRA_OPENED_SOURCE")
            )
        }

        // initViewModel must run first because the other three calls use viewModel. Observers are
        // registered before startCallback so every state the view model emits is handled.
        initViewModel()
        observeViewModel()
        setupRetryLayout()
        viewModel?.startCallback(apiVars, conversationId)
    }

    /**
     * Rejects the launch only when both inputs are empty. For example, conversationId "" with an
     * empty map finishes with code 4, while conversationId "abc" with null apiVars passes.
     */
    private fun validateArguments(conversationId: String?, apiVars: HashMap<String, String>?): Boolean {
        if (conversationId.isNullOrEmpty() && apiVars.isNullOrEmpty()) {
            finishWithResult(4)
            return false
        }
        return true
    }

    /**
     * The ViewModelProvider is tied to this activity's viewModelStore, so an existing
     * CallbackViewModel is reused instead of built again. The factory receives the repository and
     * this activity.
     */
    private fun initViewModel() {
        if (isFinishing || isDestroyed) return
        val repository = CallbackRepository(RetrofitHelper.getService(ChatCoreCallbackApiService::class.java, "CHAT"))
        viewModel = ViewModelProvider(
            viewModelStore,
            CallbackViewModel.ViewModelFactory(repository, this)
        ).get(CallbackViewModel::class.java)
    }

    private fun observeViewModel() {
        viewModel?.pageStateLiveData?.observeSafely(this) { state ->
            setLayoutResource(state)
        }
        // A loaded page clears the loading state and calls hideRetryLayout, which replays every
        // recorded section flag.
        viewModel?.pageLoadedLiveData?.observeSafely(this) { _ ->
            setLoading(false)
            hideRetryLayout()
        }
        viewModel?.finishActivityLiveData?.observeSafely(this) { resultCode ->
            finishWithResult(resultCode)
        }
        viewModel?.sessionLiveData?.observeSafely(this) { session ->
            applyCallbackStatus(session)
        }
        // Handles the result of cancelCallback, which is triggered from the cancel confirmation
        // dialog. On success the screen is left through onBackPressed, which also hides the
        // keyboard and tracks the back event. On error the toast uses the server message when
        // there is one, otherwise the bundled string.
        viewModel?.cancelCallbackLiveData?.observeSafely(this) { response ->
            when (response.status) {
                ResponseStatus.LOADING -> this@CallbackActivity.showLoadingDialog()
                ResponseStatus.SUCCESS -> {
                    this@CallbackActivity.showSuccessDialog()
                    onBackPressed()
                }
                ResponseStatus.ERROR -> {
                    ViewHelper.showToast(this, response.error?.errorInfo?.errorMessage?.message
                        ?: ChatUtils.getString(R.string.callback_error_message))
                    this@CallbackActivity.showErrorDialog()
                }
                ResponseStatus.LOGOUT_USER_ERROR -> finishWithResult(1)
            }
        }
        viewModel?.connectivityLiveData?.observeSafely(this) { isOffline ->
            updateConnectivityState(isOffline)
        }
        // A non-null banner is bound and shown, and a null one hides the banner. Either way the
        // final visibility still depends on isCallActive, as set in setErrorBannerVisibility.
        viewModel?.errorBannerLiveData?.observeSafely(this) { banner ->
            errorBanner?.setData(banner)
            setErrorBannerVisibility(banner != null)
        }
        // The pair holds the response and the action that caused it. RETRY actions show progress
        // inside the footer button through setRetryState instead of opening a dialog, while every
        // other action uses the loading, success or error dialogs. Errors always toast, and a null
        // response is ignored.
        viewModel?.callbackActionLiveData?.observeSafely(this) { result ->
            val response = result.first
            when (response?.status) {
                ResponseStatus.LOADING -> {
                    if (result.second == CallbackViewModel.CallbackAction.RETRY) {
                        setRetryState(true)
                    } else {
                        this@CallbackActivity.showLoadingDialog()
                    }
                }
                ResponseStatus.SUCCESS -> {
                    if (result.second == CallbackViewModel.CallbackAction.RETRY) {
                        setRetryState(false)
                    } else {
                        this@CallbackActivity.showSuccessDialog()
                    }
                }
                ResponseStatus.ERROR -> {
                    if (result.second == CallbackViewModel.CallbackAction.RETRY) {
                        setRetryState(false)
                    } else {
                        this@CallbackActivity.showErrorDialog()
                    }
                    ViewHelper.showToast(this, response.error?.errorInfo?.errorMessage?.message
                        ?: ChatUtils.getString(R.string.callback_error_message))
                }
                ResponseStatus.LOGOUT_USER_ERROR -> finishWithResult(1)
                null -> Unit
            }
        }
        // Reports the outcome of requestCallback, which is started from the agent-details
        // secondary action dialog.
        viewModel?.callRequestLiveData?.observeSafely(this) { response ->
            when (response.status) {
                ResponseStatus.LOADING -> this@CallbackActivity.showLoadingDialog()
                ResponseStatus.SUCCESS -> this@CallbackActivity.showSuccessDialog()
                ResponseStatus.ERROR -> {
                    ViewHelper.showToast(this, response.error?.errorInfo?.errorMessage?.message
                        ?: ChatUtils.getString(R.string.callback_error_message))
                    this@CallbackActivity.showErrorDialog()
                }
                ResponseStatus.LOGOUT_USER_ERROR -> finishWithResult(1)
            }
        }
    }

    /**
     * showLoadingState and its siblings are extension functions on the activity declared in
     * ChatSDKDialogFragment's companion. The with block only brings them into scope.
     */
    private fun showLoadingDialog() {
        with(ChatSDKDialogFragment) { this@CallbackActivity.showLoadingState() }
    }

    private fun showSuccessDialog() {
        with(ChatSDKDialogFragment) { this@CallbackActivity.showSuccessState() }
    }

    private fun showErrorDialog() {
        with(ChatSDKDialogFragment) { this@CallbackActivity.showErrorState() }
    }

    override fun onRetryClicked() {
        viewModel?.refreshCallback()
    }

    /**
     * Publishes the current conversation id and screen visibility to ActionDispatcher on every
     * resume. Pausing is paired with onStop, not onPause.
     */
    override fun onResume() {
        super.onResume()
        ActionDispatcher.setConversationId(viewModel?.getConversationId())
        ActionDispatcher.setScreenVisible(true)
        viewModel?.setPaused(false)
    }

    override fun onStop() {
        viewModel?.setPaused(true)
        super.onStop()
    }

    /**
     * Clears the visibility flag that onResume set on ActionDispatcher.
     */
    override fun onDestroy() {
        ActionDispatcher.setScreenVisible(false)
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ViewHelper.hideKeyboard(this, this)
        AnalyticsTracker2.trackEvent("CALLBACK_ON_BACK_PRESSED")
    }

    /**
     * A payload that fails to parse gives a null message, so it falls to the else branch and is
     * tracked with a null type. The types mapped to Unit are accepted and deliberately ignored
     * here. Each handled type casts data with as?, so data of the wrong type is dropped without
     * error.
     */
    override fun onMessageReceived(topic: String?, payload: String?) {
        val message = JsonUtils.fromJson(payload, MqttMessageResponse::class.java)
        AnalyticsTracker2.trackEventWithVars(
            "CALLBACK_MQTT_MSG_RECEIVED",
            var1 = message?.type
        )
        when (message?.type) {
            "message" -> Unit
            "actions" -> Unit
            "session" -> Unit
            "event" -> Unit
            "blueTickMessages" -> Unit
            "updateMessage" -> Unit
            "typingEvents" -> Unit
            "callbackSession" -> {
                // Session updates are not bound here. They go to the view model, which owns the
                // session state.
                val session = message.data as? CallbackSessionData
                session?.let { viewModel?.handleSession(it) }
            }
            "callbackAgainButton" -> {
                val button = message.data as? ButtonData
                // Replaces only the agent panel's right button, without going through a full
                // session update.
                button?.let { agentDetails?.setRightButtonData(it) }
            }
            "callbackUnreadMessage" -> {
                val data = message.data as? CallbackUnreadMessageData
                data?.let {
                    // Updates the unread count and the curated unread preview on the agent panel.
                    agentDetails?.updateUnreadMessages(it.unreadCount, AgentDetailsCurator.curateUnreadMessageData(it.unreadData))
                }
            }

            else -> AnalyticsTracker2.trackEventWithVars(
                "UNSUPPORTED_MQTT_EVENT",
                var1 = message?.type
            )
        }
    }

    /**
     * For every optional section, present data is bound and then shown, and absent data hides the
     * section. Each visibility call also records its section flag. A session with only a timer,
     * for example, shows the timer and hides every other section.
     */
    private fun applyCallbackStatus(sessionData: CallbackSessionData) {
        AnalyticsTracker2.trackEventWithVars(
            "CALLBACK_STATUS",
            var1 = sessionData.status
        )

        sessionData.chatHeader?.let {
            updateChatHeader(it)
            updateHeaderVisibility(true)
        } ?: run { updateHeaderVisibility(false) }

        sessionData.topInfoBanner?.let {
            bindTopDetails(it)
            setTopDetailsVisibility(true)
        } ?: run { setTopDetailsVisibility(false) }

        sessionData.timer?.let {
            bindTimer(it)
            setTimerVisibility(true)
        } ?: run { setTimerVisibility(false) }

        // Assigned even when null. A later session without timerEndText therefore stops the
        // timer-finished callback from changing the status text.
        statusText = sessionData.timerEndText
        sessionData.statusMessage?.let {
            bindStatusText(it)
            setStatusMessageVisibility(true)
        } ?: setStatusMessageVisibility(false)

        sessionData.agentDetails?.let {
            bindAgentDetails(it)
            setAgentDetailsVisibility(true)
        } ?: setAgentDetailsVisibility(false)

        sessionData.restartSection?.let {
            setHeaderTexts(it)
            setRestartCtaVisibility(true)
        } ?: setRestartCtaVisibility(false)

        // The footer's action type is sent as a tracking variable. If clickAction is null,
        // toString() sends the string "null".
        sessionData.footer?.let { footerData ->
            bindFooterButton(footerData)
            setFooterVisibility(true, hashMapOf("var1" to footerData.clickAction?.actionType.toString()))
        } ?: run { setFooterVisibility(false) }
        sessionData.topImage?.let {
            bindTopImage(it)
            setTopImageVisibility(true)
        } ?: setTopImageVisibility(false)


        // Stored after all sections are bound. Dialogs read these fields only when they are
        // opened.
        cancelAlert = sessionData.cancelAlert
        restartAlert = sessionData.restartAlert

    }

    /**
     * Every set*Visibility method follows this pattern: it hands the new value, the stored
     * previous value, the view and two event names to trackViewVisibility, then records the new
     * value.
     */
    private fun setTopDetailsVisibility(visible: Boolean) {
        trackViewVisibility(visible, topDetailsVisible, topInfoBanner, "CALLBACK_TOP_DETAILS_VISIBLE", "CALLBACK_TOP_DETAILS_GONE")
        topDetailsVisible = visible
    }

    private fun bindTopDetails(data: BannerData3) {
        topInfoBanner?.setData(CallbackCurator.curateTopInfoBanner(data))
    }

    private fun setTimerVisibility(visible: Boolean) {
        trackViewVisibility(visible, timerVisible, callbackTimer, "CALLBACK_TIMER_VISIBLE", "CALLBACK_TIMER_GONE")
        timerVisible = visible
    }

    /**
     * When curateTimerData returns null, the timer keeps its previous data, but the caller still
     * marks it visible.
     */
    private fun bindTimer(data: TimerData) {
        CallbackCurator.curateTimerData(data)?.let { callbackTimer?.setData(it) }
    }

    private fun setTopImageVisibility(visible: Boolean) {
        trackViewVisibility(visible, topImageVisible, topImage, "CALLBACK_TOP_IMAGE_VISIBLE", "CALLBACK_TOP_IMAGE_GONE")
        topImageVisible = visible
    }

    private fun bindTopImage(data: ImageData) {
        topImage?.loadImage(data)
    }

    private fun setStatusMessageVisibility(visible: Boolean) {
        trackViewVisibility(visible, statusMessageVisible, statusMessage, "CALLBACK_STATUS_MESSAGE_VISIBLE", "CALLBACK_STATUS_MESSAGE_GONE")
        statusMessageVisible = visible
    }

    /**
     * Used both by applyCallbackStatus for the status message and by the timer-finished callback
     * for timerEndText. It animates the change and caps the text at two lines.
     */
    private fun bindStatusText(text: TextData) {
        val data = TextData2.create(
            type = 35,
            data = text
        )
        statusMessage?.setTextData(data, animate = true, maxLines = 2)
    }

    private fun setAgentDetailsVisibility(visible: Boolean) {
        trackViewVisibility(visible, agentDetailsVisible, agentDetails, "CALLBACK_AGENT_DETAILS_VISIBLE", "CALLBACK_AGENT_DETAILS_GONE")
        agentDetailsVisible = visible
    }

    private fun bindAgentDetails(data: AgentDetailsData) {
        agentDetails?.setData(AgentDetailsCurator.curateAgentDetails(data))
    }

    /**
     * The separator follows the requested visibility but is forced GONE whenever the call is not
     * active. With visible=true and isCallActive false, the button's state is passed on while the
     * separator stays hidden. Only applyCallbackStatus passes tracking vars, so replays from
     * hideRetryLayout pass none.
     */
    private fun setFooterVisibility(visible: Boolean, apiVars: HashMap<String, String>? = null) {
        trackViewVisibility(visible, footerButtonVisible, footerButton, "CALLBACK_FOOTER_BUTTON_VISIBLE", "CALLBACK_FOOTER_BUTTON_GONE", apiVars)
        footerButtonVisible = visible
        footerSeparator?.visibility = if (visible) View.VISIBLE else View.GONE
        if (viewModel?.isCallActive() != true) {
            footerSeparator?.visibility = View.GONE
        }
    }

    /**
     * apply changes the server's button object in place, filling type "outline" and size "large"
     * only when they are null. The colour falls back to callback_accent_color when the context is
     * missing or the server colour does not resolve.
     */
    private fun bindFooterButton(data: FooterResponse) {
        footerButton?.let {
            it.setButtonData(data.button?.apply {
                type = type ?: "outline"
                size = size ?: "large"
            })
        }
        footerButton?.let { button ->
            button.setButtonColor(
                button.context?.let { ResourceResolver.resolveColor(it, data.button?.color) }
                    ?: ResourceResolver.getColor(this, R.color.callback_accent_color)
            )
        }
        // Stored after binding so that setRetryState and onFooterButtonClicked use this footer.
        footerResponse = data
    }

    private fun setRestartCtaVisibility(visible: Boolean) {
        trackViewVisibility(visible, restartCtaVisible, restartCtaContainer, "CALLBACK_RESTART_CTA_VISIBLE", "CALLBACK_RESTART_CTA_GONE")
        restartCtaVisible = visible
    }

    /**
     * The subtitle is clickable: setupRetryLayout wires it to onRestartClicked, which opens the
     * restart dialog.
     */
    private fun setHeaderTexts(data: CallbackHeader) {
        titleText?.setTextData(
            TextData2.create(
                data = data.title,
                type = 23,
                color = R.color.callback_title_color
            ),
            animate = true
        )
        subtitleText?.setTextData(
            TextData2.create(
                data = data.subtitle,
                type = 23,
                color = R.color.callback_accent_color
            ),
            animate = true
        )
    }

    /**
     * While retrying, the footer button shows a spinner, blank text and ignores clicks. When
     * retrying ends, the text is restored from footerResponse, so a footer bound in the meantime
     * shows its own text.
     */
    private fun setRetryState(retrying: Boolean) {
        progressBar?.visibility = if (retrying) View.VISIBLE else View.GONE
        footerButton?.apply {
            text = if (retrying) "" else footerResponse?.button?.text
            isClickable = !retrying
        }
    }

    /**
     * Disconnects MQTT before setting the result and finishing, so no more messages arrive at this
     * screen.
     */
    private fun finishWithResult(resultCode: Int) {
        MqttManager.disconnect()
        setResult(resultCode, Intent())
        finish()
    }

    /**
     * Hides every section directly but leaves the visibility flags unchanged, so hideRetryLayout
     * can restore them.
     */
    override fun showRetryLayout() {
        super.showRetryLayout()
        topInfoBanner?.visibility = View.GONE
        callbackTimer?.visibility = View.GONE
        topImage?.visibility = View.GONE
        statusMessage?.visibility = View.GONE
        agentDetails?.visibility = View.GONE
        restartCtaContainer?.visibility = View.GONE
        footerButton?.visibility = View.GONE
        footerSeparator?.visibility = View.GONE
        errorBanner?.visibility = View.GONE
    }

    // Re-applies the last known visibility of each section
    override fun hideRetryLayout() {
        super.hideRetryLayout()
        // The footer replay passes no tracking vars. The error banner replays
        // connectivityBannerVisible, which holds the last requested state rather than the one
        // shown after the isCallActive override.
        setTopDetailsVisibility(topDetailsVisible)
        setTimerVisibility(timerVisible)
        setTopImageVisibility(topImageVisible)
        setStatusMessageVisibility(statusMessageVisible)
        setAgentDetailsVisibility(agentDetailsVisible)
        setRestartCtaVisibility(restartCtaVisible)
        setFooterVisibility(footerButtonVisible)
        setErrorBannerVisibility(connectivityBannerVisible)
    }

    /**
     * Called once from onCreate after the observers are registered. Besides the base retry setup,
     * it attaches every view listener on this screen.
     */
    override fun setupRetryLayout() {
        super.setupRetryLayout()
        callbackTimer?.setInteraction(object : CircularTimerView.TimerInteraction {
            override fun onTimerFinished() {
                // When the countdown ends, the status message is replaced by the latest session's
                // timerEndText. If there is none, the current message stays.
                statusText?.let { bindStatusText(it) }
            }

            override fun onTargetReached() {}
        })
        agentDetails?.setInteraction(object : AgentDetailsView.InteractionListener {
            override fun onPrimaryAction() {
                AnalyticsTracker2.trackEvent("CALLBACK_CHAT_BUTTON_CLICKED")
                with(ChatSDKConfigProvider) {
                    // Opens the chat screen for the current conversation, with "callback" as the
                    // opened source.
                    this@CallbackActivity.getChatIntent(viewModel?.getConversationId(), openedSource = "callback")
                }.also {
                    startActivity(it)
                }
            }

            override fun onSecondaryAction() {
                AnalyticsTracker2.trackEvent("CALLBACK_CALL_BUTTON_CLICKED")
                // Uses the same restart alert as onRestartClicked, but confirming calls
                // requestCallback, whose result arrives in callRequestLiveData.
                ChatSDKDialogFragment.Builder(this@CallbackActivity)
                    .setAlertData(AlertDataCurator.curateDialogData(restartAlert))
                    .setListener(object : ChatSDKDialogFragment.DialogListener {
                        override fun onSecondaryClick(dialog: ChatSDKDialogFragment) {
                            dialog.dismiss()
                        }

                        override fun onPrimaryClick(dialog: ChatSDKDialogFragment) {
                            viewModel?.requestCallback()
                        }
                    })
                    .show()
            }
        })
        tagLayout?.setGravity(Gravity.CENTER_HORIZONTAL)
        errorBanner?.setInteraction(object : ErrorStateBannerView.BannerActionListener {
            override fun onAction(data: ErrorStateData?) {
                // Code 100 is the same key updateConnectivityState uses to read the previous
                // banner. It acts only when the network is back, refreshing the banner and
                // reporting online. Code 200 refreshes unconditionally, and any other code or null
                // data does nothing.
                when (data?.code) {
                    100 -> {
                        if (ChatUtils.isNetworkAvailable()) {
                            viewModel?.refreshErrorBanner()
                            updateConnectivityState(false, false)
                        }
                    }
                    200 -> {
                        viewModel?.refreshErrorBanner()
                    }
                }
            }
        })
        footerButton?.setOnClickListener{ v->
            onFooterButtonClicked()
        }
        subtitleText?.setOnClickListener{ v->
            onRestartClicked()
        }
    }

    override fun getScreenName(): String = "callback_screen"

    /**
     * The previous banner is read before updateConnectivity changes it, so the event below fires
     * only on a change. For example, with no previous banner and isOffline true it tracks VISIBLE,
     * while an existing banner with isOffline true tracks nothing. If the view model reports
     * offline while the device has network and retryable is false, a reconnect is attempted.
     */
    private fun updateConnectivityState(isOffline: Boolean, retryable: Boolean = false) {
        val previousBanner = viewModel?.getErrorBannerData(100)
        val isNetworkAvailable = ChatUtils.isNetworkAvailable()
        viewModel?.updateConnectivity(isOffline, isNetworkAvailable, retryable)
        if (isOffline && isNetworkAvailable && !retryable) {
            viewModel?.retryConnection()
        }
        if ((previousBanner != null) != isOffline) {
            AnalyticsTracker2.eventsBuilder().apply {
                eventName = if (isOffline) "CALLBACK_CONNECTIVITY_BANNER_VISIBLE" else "CALLBACK_CONNECTIVITY_BANNER_GONE"
                metadata = hashMapOf("netWorkStatus" to isNetworkAvailable.toString())
            }.also {
                AnalyticsTracker2.trackEvent("one_support_events", it)
            }
        }
    }

    /**
     * The requested value is recorded before the override. The banner is then forced GONE whenever
     * the call is not active, even when a banner was asked for.
     */
    private fun setErrorBannerVisibility(visible: Boolean) {
        connectivityBannerVisible = visible
        errorBanner?.visibility = if (visible) View.VISIBLE else View.GONE
        if (viewModel?.isCallActive() != true) {
            errorBanner?.visibility = View.GONE
        }
    }

    /**
     * The click is tracked before the null check, so a footer with no action is still logged and
     * then ignored. "retry_callback" shows its progress in the footer through
     * callbackActionLiveData, "cancel_callback" asks for confirmation first, and any other action
     * goes to ActionHandler only while the activity is alive.
     */
    private fun onFooterButtonClicked() {
        AnalyticsTracker2.trackEventWithVars(
            "CALLBACK_FOOTER_BUTTON_CLICKED",
            var1 = footerResponse?.clickAction?.actionType
        )
        val actionType = footerResponse?.clickAction?.actionType ?: return
        when (actionType) {
            "retry_callback" -> viewModel?.retryCallback(CallbackViewModel.CallbackAction.RETRY)
            "cancel_callback" -> {
                ChatSDKDialogFragment.Builder(this)
                    .setAlertData(AlertDataCurator.curateDialogData(cancelAlert))
                    .setListener(object : ChatSDKDialogFragment.DialogListener {
                        override fun onSecondaryClick(dialog: ChatSDKDialogFragment) {
                            dialog.dismiss()
                        }

                        override fun onPrimaryClick(dialog: ChatSDKDialogFragment) {
                            viewModel?.cancelCallback()
                        }
                    })
                    .show()
            }
            else -> this.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                ActionHandler.handleAction(footerResponse?.clickAction, it)
            }
        }
    }

    /**
     * Confirming calls retryCallback with RESOLVED rather than RETRY. Its progress therefore
     * appears as dialogs instead of the footer spinner.
     */
    private fun onRestartClicked() {
        AnalyticsTracker2.trackEvent("CALLBACK_RESTART_CTA_CLICKED")
        ChatSDKDialogFragment.Builder(this)
            .setAlertData(AlertDataCurator.curateDialogData(restartAlert))
            .setListener(object : ChatSDKDialogFragment.DialogListener {
                override fun onSecondaryClick(dialog: ChatSDKDialogFragment) {
                    dialog.dismiss()
                }

                override fun onPrimaryClick(dialog: ChatSDKDialogFragment) {
                    viewModel?.retryCallback(CallbackViewModel.CallbackAction.RESOLVED)
                }
            })
            .show()
    }

    override fun onViewReferenceChanged(key: Any?, view: WeakReference<View>?) {
    }
}
