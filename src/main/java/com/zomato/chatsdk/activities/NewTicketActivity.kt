/*
 * Hosts the screen where a user fills in a form and raises a ticket. onCreate reads the intent
 * extras, builds the view model, registers the LiveData observers and button and form listeners,
 * then hands the payload to the view model. Screen data flows back through renderScreen, which
 * fills and shows or hides the header, banner, footer buttons and form. Form callbacks push edits
 * into the view model, and media inputs go through mediaHelper under ticketId. Submission results
 * come back as dialogs, a result code or a jump to the ticket chat.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatSdkStrings
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.chatcorekit.network.response.ActionData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.BannerModel
import com.zomato.chatsdk.chatcorekit.network.response.DateRangeInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.FormFieldData
import com.zomato.chatsdk.chatcorekit.network.response.MediaInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.ScreenData
import com.zomato.chatsdk.chatcorekit.network.response.SelectableInput
import com.zomato.chatsdk.chatcorekit.network.response.TicketConfig
import com.zomato.chatsdk.chatcorekit.network.response.TicketRaisedResponse
import com.zomato.chatsdk.chatcorekit.network.service.ErrorTracker
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.chatsdk.chatuikit.data.AttachmentType
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.data.LocalMediaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.curator.ChatDataMapper
import com.zomato.chatsdk.init.ChatSDKConfigProvider
import com.zomato.chatsdk.repositories.TicketRepository
import com.zomato.chatsdk.utils.helpers.ActionHandler
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import com.zomato.chatsdk.utils.helpers.StringProvider
import com.zomato.chatsdk.utils.media.MediaCoordinator
import com.zomato.chatsdk.utils.media.MediaCoordinatorImpl
import com.zomato.chatsdk.viewmodels.TicketViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButtonSnippet5Data
import com.zomato.ui.atomiclib.data.text.TextData

class NewTicketActivity : BaseChatSDKActivity(), AudioInputBottomSheetChatSDKFragment.Listener {

    /**
     * Stays null if initViewModel returns early while the activity is finishing; every later use
     * goes through safe calls, so observers, submits and validation are then skipped.
     */
    private var viewModel: TicketViewModel? = null
    private var expandableBanner: ExpandableBanner? = null
    private var leftButton: ZButton? = null
    private var rightButton: ZButton? = null
    private var dynamicFormView: ChatDynamicFormView? = null
    private var rootLayout: LinearLayout? = null

    /**
     * These flags hold the visibility renderScreen last asked for. showRetryLayout hides the views
     * without touching them, so hideRetryLayout can replay them. They are also passed as the
     * previous state to trackViewVisibility, so each setter assigns its flag only after tracking.
     */
    private var bannerVisible = false
    private var leftButtonVisible = false
    private var rightButtonVisible = false
    private var formsVisible = false

    /**
     * The callbacks read viewModel lazily, so building the coordinator during field initialisation
     * is fine. With ticketId null, getMediaInput returns null and setMedia and clearMedia do
     * nothing.
     */
    private val mediaHelper: MediaCoordinator = MediaCoordinatorImpl(object : MediaCoordinatorImpl.MediaCallbacks {
        override fun getMediaInput(): MediaInputFieldData? = ticketId?.let { viewModel?.getMediaInputData(it) }
        override fun setMedia(images: List<String>) { ticketId?.let { viewModel?.setMedia(it, images) } }
        override fun clearMedia() { ticketId?.let { viewModel?.clearInput(it) } }
    })

    /**
     * Holds the input id from the last onMediaValueChanged. That event sets it before
     * handleActions, so media picked afterwards is stored against that form input.
     */
    private var ticketId: String? = null

    /**
     * These launchers are registered as field initialisers, which runs before the activity is
     * started, as registerForActivityResult requires. Each one only forwards its result to
     * mediaHelper.
     */
    private val captureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r -> mediaHelper.handleCaptureResult(r) }
    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r -> mediaHelper.handlePickerResult(r) }
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r -> mediaHelper.handleGalleryResult(this, r) }

    private var screenData: TicketConfig? = null

    /**
     * Added in onStart and removed in onStop, so keyboard checks run only while the activity is
     * visible.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onKeyboardVisibilityChange() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ChatLayouts.activity_new_ticket)

        setAppBarLayout(findViewById(ChatSdkIds.app_bar))
        setToolbar(findViewById(ChatSdkIds.toolbar))
        setNoContentView(findViewById(ChatSdkIds.no_content_view))

        expandableBanner = findViewById(ChatSdkIds.expandable_banner)
        leftButton = findViewById(ChatSdkIds.footer_left_button)
        rightButton = findViewById(ChatSdkIds.footer_right_button)
        dynamicFormView = findViewById(ChatSdkIds.dynamic_form_view)
        rootLayout = findViewById(ChatSdkIds.root_layout)

        // The safe cast in the next check turns a missing extra, or one that is not a HashMap,
        // into null before conversion.
        val rawPayload = intent.getSerializableExtra("EXTRA_PAYLOAD_API_VARS")
        ErrorTracker.chatFlowType = "ticketing"

        // An empty converted map finishes the activity with result code 4 and skips the source
        // tracking event.
        if (validatePayload(JsonUtils.toStringHashMap(rawPayload as? HashMap<*, *>))) {
            AnalyticsTracker2.trackEventWithVars(
                "OPENED_NEW_TICKET_SOURCE",
                var1 = rawPayload.toString(),
                var2 = intent.getStringExtra("EXTRA_OPENED_SOURCE")
            )
        }

        // initViewModel must run first, because observeViewModel and the form setup both read
        // viewModel.
        initViewModel()
        observeViewModel()
        setupRetryLayout()

        viewModel?.initialize(
            rawPayload,
            intent.getBundleExtra("EXTRA_PAYLOAD_BUNDLE")
        )
    }

    private fun initViewModel() {
        if (isFinishing || isDestroyed) return
        // The factory supplies the repository. ViewModelProvider returns the same instance for
        // this viewModelStore across configuration changes.
        val repository = TicketRepository(RetrofitHelper.getService(TicketCoreApiService::class.java, "CHAT"))
        viewModel = ViewModelProvider(viewModelStore, TicketViewModel.Factory(repository))
            .get(TicketViewModel::class.java)
    }

    private fun validatePayload(hashMap: HashMap<String, String>): Boolean {
        if (hashMap.isEmpty()) {
            finishWithResult(4)
            return false
        }
        return true
    }

    /**
     * Forwards the grant results together with the capture launcher, so mediaHelper can continue
     * its flow. This is skipped while the activity is going away, but super is always called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (!isFinishing && !isDestroyed) {
            mediaHelper.handlePermissionResult(this, captureLauncher, requestCode, grantResults)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onAudioSubmitted(
        result: AudioInputBottomSheetChatSDKFragment.SubmitData?,
        initialInputText: String,
        replyData: ReplyData?,
        threadId: Int?
    ) {
        // A null submission is ignored. Otherwise the audio uri is stored as a one-item media list
        // on the input named by ticketId.
        val audio = result ?: return
        ticketId?.let { viewModel?.setMedia(it, listOf(audio.mediaUri)) }
    }

    private fun observeViewModel() {
        val vm = viewModel ?: return
        vm.getErrorCodeLiveData()?.observeData(this) { setLayoutResource(it) }
        // The emitted value is ignored. Any emission clears the loading state and hides the retry
        // layout.
        vm.getLoadingLiveData()?.observeData(this) { setLoading(false); hideRetryLayout() }
        vm.getResultCodeLiveData()?.observeData(this) { finishWithResult(it) }
        vm.getScreenLiveData()?.observeData(this) { renderScreen(it.screen) }
        // The dialog is mapped with screenData from the last rendered screen, which is null if no
        // screen has arrived yet.
        vm.getDialogLiveData()?.observeData(this) { showDialog(ChatDataMapper.mapDialog(it.title, it.image, it.bottomContent, screenData)) }
        vm.getTicketResponseLiveData()?.observeData(this) { handleTicketResponse(it) }
        vm.getValidationLiveData()?.observeData(this) { applyFieldValidation(it) }
    }

    /**
     * Both LOADING and ERROR go through showDialog. The first opens the alert, and the next
     * updates that same alert in place because submitting is already true. SUCCESS opens the chat
     * only when the response carries a ticket id.
     */
    private fun handleTicketResponse(response: ApiResponse<TicketRaisedResponse>) {
        when (response.status) {
            ResponseStatus.LOADING -> showDialog(ChatDataMapper.mapLoading(true, screenData))
            ResponseStatus.SUCCESS -> {
                AnalyticsTracker2.trackEvent("TICKET_RAISED_SUCCESSFULLY")
                (response.data as? TicketRaisedResponse)?.ticketId?.let { openTicketFlow(it) }
            }
            ResponseStatus.ERROR -> showDialog(ChatDataMapper.mapLoading(false, screenData))
            ResponseStatus.LOGOUT_USER_ERROR -> finishWithResult(1)
        }
    }

    /**
     * The result Intent is always empty, so callers learn the outcome only from the code: 4 for an
     * empty payload, 1 for logout, or whatever the view model emits.
     */
    private fun finishWithResult(code: Int) {
        setResult(code, Intent())
        finish()
    }

    private fun openTicketFlow(ticketId: String) {
        // If the SDK initializer reports that it handled the flow, nothing is launched here. In
        // both cases this activity then finishes.
        if (!ChatSDKConfigProvider.getInitializer().isFlowHandled(this, ticketId)) {
            startActivity(
                with(ChatSDKConfigProvider) {
                    this@NewTicketActivity.launchChatSDK(
                        parentEntityId = ticketId,
                        mercuryHelper = hashMapOf("flowType" to "ticketing"),
                        openedSource = "raise_ticket"
                    )
                }
            )
        }
        finish()
    }

    private fun applyFieldValidation(id: String) {
        // Unknown or hidden inputs return without calling updateText, so any error text already
        // shown stays as it is.
        val input = viewModel?.getInputField(id) ?: return
        if (input.isVisible != true) return

        val value = input.value as? SelectableInput
        // Error text is produced only when the value is an unlocked SelectableInput and isRequired
        // is true. Every other case passes null, which clears the text.
        val required = value?.let { !it.isLocked() && input.isRequired == true } ?: false
        val title = input.titleData ?: TextData(StringProvider.getString(ChatSdkStrings.default_error_text))
        val errorText = if (required) {
            // For example, a required, unlocked, empty SelectableInput shows its titleData, or the
            // default error string when that is absent. Once it is filled, it shows errorData and
            // falls back to the same title.
            if (value?.isEmpty() != true) input.errorData ?: title else title
        } else {
            null
        }

        // Inputs without an id are never updated.
        input.id?.let { dynamicFormView?.updateText(it, errorText) }
    }

    private fun setBannerVisible(visible: Boolean) {
        val meta = hashMapOf<String, String>("screen_name" to getScreenName())
        // The banner's own tracking metadata is merged in only when showing. A hide event carries
        // just the screen name.
        if (visible) expandableBanner?.getTrackingMetaData()?.let { meta.putAll(it) }
        trackViewVisibility(visible, bannerVisible, expandableBanner, "EXPANDABLE_BANNER_VISIBLE", "EXPANDABLE_BANNER_GONE", meta)
        bannerVisible = visible
    }

    private fun setLeftButtonVisible(visible: Boolean) {
        trackViewVisibility(visible, leftButtonVisible, leftButton, "NEW_TICKET_FOOTER_LEFT_BUTTON_VISIBLE", "NEW_TICKET_FOOTER_LEFT_BUTTON_GONE")
        leftButtonVisible = visible
    }

    private fun setRightButtonVisible(visible: Boolean) {
        trackViewVisibility(visible, rightButtonVisible, rightButton, "NEW_TICKET_FOOTER_RIGHT_BUTTON_VISIBLE", "NEW_TICKET_FOOTER_RIGHT_BUTTON_GONE")
        rightButtonVisible = visible
    }

    private fun setFormsVisible(visible: Boolean) {
        val meta = hashMapOf<String, String>("screen_name" to getScreenName())
        // If dynamicFormView is null, calling toString on the null result stores the text "null"
        // as var1.
        if (visible) meta["var1"] = dynamicFormView?.let { JsonUtils.toJson(it.getTrackingData()) }.toString()
        trackViewVisibility(visible, formsVisible, dynamicFormView, "NEW_TICKET_FORMS_VISIBLE", "NEW_TICKET_FORMS_GONE", meta)
        formsVisible = visible
    }

    private fun updateBanner(rawData: BannerModel) { expandableBanner?.setData(ChatDataMapper.mapBanner(rawData)) }
    private fun updateLeftButton(rawData: ButtonData) {
        leftButton?.let {
            // The defaults are written into rawData itself, so the ButtonData object from the
            // screen data keeps them. The left button defaults to outline and the right one to
            // solid, both large.
            rawData.type = rawData.type ?: "outline"
            rawData.size = rawData.size ?: "large"
            it.setButtonData(rawData)
        }
    }
    private fun updateRightButton(rawData: ButtonData) {
        rightButton?.let {
            rawData.type = rawData.type ?: "solid"
            rawData.size = rawData.size ?: "large"
            it.setButtonData(rawData)
        }
    }
    private fun updateForms(rawData: List<FormFieldData>) { dynamicFormView?.setData(ChatDataMapper.mapFormFields(rawData)) }
    private fun updateFormInput(id: String, rawData: DateRangeInputFieldData?) { dynamicFormView?.updateButton(id, ChatDataMapper.mapDateRangeInput(rawData)) }
    private fun renderScreen(rawData: ScreenData?) {
        // screenData is replaced first so that dialogs mapped later use this screen's config. A
        // null rawData clears it and hides every section below.
        screenData = rawData?.ticketConfig

        // Each section follows the same pattern: when present it is filled and then marked
        // visible, otherwise it is marked hidden. That keeps the visibility flags in line with the
        // latest screen.
        rawData?.banner2?.let { updateChatHeader(it); updateHeaderVisibility(true) }
            ?: updateHeaderVisibility(false)

        rawData?.bannerModel?.let { updateBanner(it); setBannerVisible(true) }
            ?: setBannerVisible(false)

        val footer = rawData?.footer
        footer?.leftButton?.let { updateLeftButton(it); setLeftButtonVisible(true) }
            ?: setLeftButtonVisible(false)
        footer?.rightButton?.let { updateRightButton(it); setRightButtonVisible(true) }
            ?: setRightButtonVisible(false)

        val forms = rawData?.formFields
        if (forms != null) { updateForms(forms); setFormsVisible(true) } else setFormsVisible(false)
    }

    private fun showDialog(data: ChatSDKDialogViewData) {
        // submitting acts as a guard so that only one dialog instance exists. The primary button
        // retries without resetting it, so the retry's LOADING and ERROR states update this
        // dialog. Only the secondary button resets it and dismisses.
        if (viewModel?.isSubmitting() == true) {
            with(ChatSDKDialogFragment.DialogControl) { this@NewTicketActivity.updateAlert(data) }
        } else {
            viewModel?.setSubmitting(true)
            AnalyticsTracker2.trackEvent("TICKET_PAGE_SUBMIT_POPUP_SHOWN")
            val builder = ChatSDKDialogFragment.Builder(this).setAlertData(data).setListener(object : ChatSDKDialogFragment.DialogListener {
                override fun onPrimaryClick(dialog: ChatSDKDialogFragment) {
                    AnalyticsTracker2.trackEvent("TICKET_PAGE_POPUP_RETRY_BUTTON_CLICKED")
                    viewModel?.submitTicket()
                }
                override fun onSecondaryClick(dialog: ChatSDKDialogFragment) {
                    viewModel?.setSubmitting(false)
                    AnalyticsTracker2.trackEvent("TICKET_PAGE_POPUP_CANCEL_BUTTON_CLICKED")
                    dialog.dismiss()
                }
            })
            builder.show()
        }
    }

    override fun showRetryLayout() {
        super.showRetryLayout()
        // The views are hidden directly rather than through the visibility setters, so the flags
        // still hold the screen's intended state for hideRetryLayout.
        listOf(expandableBanner, leftButton, rightButton, dynamicFormView).forEach { it?.setVisibility(View.GONE) }
    }

    override fun hideRetryLayout() {
        super.hideRetryLayout()
        // Each setter is passed its own flag, so it restores the last requested state and
        // reassigns the same value.
        setBannerVisible(bannerVisible)
        setLeftButtonVisible(leftButtonVisible)
        setRightButtonVisible(rightButtonVisible)
        setFormsVisible(formsVisible)
    }

    private fun handleActions(rawData: ActionData?) {
        AnalyticsTracker2.trackEventWithVars("PERFORM_ACTIONS_RECEIVED", var1 = rawData?.actionType)
        try {
            val payload = rawData?.payload
            // Attachment payloads go to mediaHelper with all three launchers and the fragment
            // manager. Any other action goes to ActionHandler, but only while the activity is
            // alive.
            if (payload is AttachmentData) {
                mediaHelper.handleMedia(this, payload, pickerLauncher, galleryLauncher, captureLauncher, supportFragmentManager)
            } else if (!isFinishing && !isDestroyed) {
                ActionHandler.handleAction(rawData, this)
            }
        } catch (e: Exception) { AnalyticsTracker2.trackException(e) }
    }

    // Clears focus from the focused text field once the keyboard is no longer shown.
    private fun onKeyboardVisibilityChange() {
        val rect = Rect()
        rootLayout?.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootLayout?.rootView?.height
        val keypadHeight = screenHeight?.minus(rect.bottom)

        // The keyboard counts as hidden when the uncovered height is under 15% of the root height.
        // For example, with a root height of 2000 and rect.bottom at 1900, keypadHeight is 100,
        // which is below 300, so focus is cleared.
        if (screenHeight != null && keypadHeight != null && keypadHeight < screenHeight * 0.15) {
            (currentFocus as? EditText)?.clearFocus()
        }
    }

    private fun handleMediaClick(media: BaseLocalMediaData) {
        // Images and videos open only when the item is a LocalMediaData; otherwise nothing
        // happens. Audio is ignored, and every other type is opened by its uri.
        when (media.attachmentType) {
            AttachmentType.IMAGE -> {
                val localMedia = media as? LocalMediaData
                localMedia?.let { openExpandedImage(it) }
            }
            AttachmentType.VIDEO -> {
                val localMedia = media as? LocalMediaData
                localMedia?.let { openVideoPreview(it) }
            }
            AttachmentType.AUDIO -> {}
            else -> ChatHelpers.openUri(this, media.uri)
        }
    }

    private fun openExpandedImage(media: LocalMediaData) {
        (if (!isFinishing && !isDestroyed) this else null)?.let {
            // The image is passed as the uri string under "image_path". Nothing is opened once the
            // activity is finishing or destroyed.
            it.startActivity(Intent(it, ExpandedImageActivity::class.java).apply { putExtra("image_path", media.uri.toString()) })
        }
    }

    private fun openVideoPreview(media: LocalMediaData) {
        // A missing duration becomes 0. The Long is narrowed to Int, so values beyond the Int
        // range wrap.
        VideoPreviewFragment.Factory.create(media.uri.toString(), (media.duration ?: 0L).toInt()).let { fragment ->
            supportFragmentManager.beginTransaction().apply { add(ChatSdkIds.media_preview_container, fragment); addToBackStack(null); commit() }
        }
    }

    override fun onStart() {
        super.onStart()
        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        super.onStop()
        rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun getScreenName() = "new_ticket_screen"
    override fun onRetryClicked() { viewModel?.retryLoad() }
    /**
     * This reports false while viewModel is null.
     */
    override fun isHeaderEnabled(): Boolean = viewModel?.isHeaderEnabled == true

    override fun onBackPressed() {
        // The keyboard is hidden before super so it does not stay open over the previous screen.
        ViewHelper.hideKeyboard(this, this)
        AnalyticsTracker2.trackEvent("NEW_TICKET_ON_BACK_PRESSED")
        super.onBackPressed()
    }

    override fun setupRetryLayout() {
        super.setupRetryLayout()
        // The left footer button behaves like Back, including its tracking and keyboard hiding.
        // The right one hides the keyboard and then asks the view model to submit.
        leftButton?.setOnClickListener { AnalyticsTracker2.trackEvent("TICKET_PAGE_LEFT_BUTTON_CLICKED"); onBackPressed() }
        rightButton?.setOnClickListener { AnalyticsTracker2.trackEvent("TICKET_PAGE_RIGHT_BUTTON_CLICKED"); ViewHelper.hideKeyboard(this, this); viewModel?.submitTicket() }
        // The form must be set up with this activity before the interaction is attached.
        dynamicFormView?.setupRvAndViewModel(this)
        dynamicFormView?.setInteraction(object : ChatDynamicFormView.ChatFormInteraction {
            override fun onActionClicked(inputId: String) {
                // dateRange is captured only when the current value is a DateRangeInputFieldData.
                // The dialog callback then passes that same object to updateFormInput and
                // revalidates the field.
                var dateRange: DateRangeInputFieldData? = null
                val input = viewModel?.getInputField(inputId)
                if (input?.value is DateRangeInputFieldData) dateRange = input.value as DateRangeInputFieldData
                ChatHelpers.showInputDialog(supportFragmentManager, input, dateRange) {
                    updateFormInput(inputId, dateRange)
                    applyFieldValidation(inputId)
                }
            }

            // The file, clear and media-added callbacks forward straight to the view model by
            // input id. Null media is dropped before conversion to media items.
            override fun onFileIdRemoved(inputId: String, fileId: String) { viewModel?.removeFile(inputId, fileId) }
            override fun onInputCleared(inputId: String) { viewModel?.clearInput(inputId) }
            override fun onMediaAdded(inputId: String, media: BaseLocalMediaData?) {
                media?.let { viewModel?.addMedia(inputId, it.toMediaItems()) }
            }

            override fun onMediaSelected(media: BaseLocalMediaData?) { media?.let { handleMediaClick(it) } }

            override fun onMediaValueChanged(inputId: String, rawData: Any?) {
                // This must be set before handleActions, because mediaHelper's callbacks read
                // ticketId to decide which input receives the media.
                ticketId = inputId
                handleActions(rawData as? ActionData)
            }

            // The group shows the one option picked, and the input keeps its id.
            override fun onRadioSelected(data: RadioButtonSnippet5Data?) {
                // A selection without a parent form id is ignored. Otherwise the view and the view
                // model are both updated with the option's id.
                val inputId = data?.getParentFormId() ?: return
                dynamicFormView?.updateRadioSelection(data, inputId)
                viewModel?.selectRadioOption(inputId, data.id)
            }
            override fun onTextChanged(inputId: String, text: String) { viewModel?.updateText(inputId, text) }
        })
    }

    companion object {
        /**
         * The extension builds the launch intent. Its extra keys must match the ones onCreate
         * reads, and a null map leads to the empty-payload finish with code 4.
         */
        fun Context.createIntent(hashMap: HashMap<String, String>?, openedSource: String?, bundle: Bundle?) =
            Intent(this, NewTicketActivity::class.java).apply {
                putExtra("EXTRA_PAYLOAD_API_VARS", hashMap)
                putExtra("EXTRA_OPENED_SOURCE", openedSource)
                putExtra("EXTRA_PAYLOAD_BUNDLE", bundle)
            }
    }
}
