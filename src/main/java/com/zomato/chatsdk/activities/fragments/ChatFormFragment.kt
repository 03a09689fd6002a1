/*
 * Shows a dynamic chat form described by a ChatAction and keeps its state in a ChatFormViewModel
 * scoped to this fragment. The action and a dismiss flag come in through the arguments bundle and
 * are passed to the view model. The mapped fields are rendered in ChatDynamicFormView. User input
 * from the form view becomes view model calls, and the view model sends back changed field ids
 * (which refresh error text), submit state (which drives the button loader and notifies
 * listeners), and extra actions. Media flows go through a MediaCoordinator whose callbacks read
 * and write the input named by currentInputId, so that id has to be set before a media result
 * arrives.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.chatcorekit.network.response.ActionData
import com.zomato.chatsdk.chatcorekit.network.response.MediaInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.DateRangeInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.SelectableInput
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.SessionData
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.FormSubmitResponse
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import com.zomato.chatsdk.chatuikit.data.AttachmentType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaData
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.chatsdk.curator.ChatDataMapper
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkStrings
import com.zomato.chatsdk.utils.helpers.StringProvider
import com.zomato.chatsdk.utils.media.MediaCoordinator
import com.zomato.chatsdk.utils.media.MediaCoordinatorImpl
import com.zomato.chatsdk.viewmodels.ChatFormViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButtonSnippet5Data
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import com.zomato.lifecycle.observeData
import java.lang.ref.WeakReference

class ChatFormFragment :
    Fragment(),
    AudioInputBottomSheetChatSDKFragment.Listener {

    /**
     * Picked up from the host context in onAttach by a safe cast; a host that does not implement
     * it gets no height or action updates.
     */
    interface FormCallbacks {
        fun onHeightChanged(heightPx: Int)
        /**
         * reloadFeed is true when an action arrives from the view model's action stream and false
         * after a successful submit.
         */
        fun onActionsUpdated(
            updatedWidget: SessionData?,
            actions: List<ActionItemData>?,
            reloadFeed: Boolean?
        )
    }

    /**
     * Held only through a weak reference, so it is called only while something else keeps it
     * alive. It hears only about successful submits.
     */
    interface FormResultListener {
        fun onFormResult(
            updatedWidget: SessionData?,
            actions: List<ActionItemData>?
        )
    }

    companion object {
        /**
         * listenerRef is stored in a field rather than in the bundle, so it is lost if the system
         * recreates the fragment. The two bundle entries survive recreation.
         */
        fun create(
            data: ChatAction?,
            dismissOnButtonClick: Boolean = false,
            listenerRef: WeakReference<FormResultListener>? = null
        ): ChatFormFragment {
            return ChatFormFragment().apply {
                this.listenerRef = listenerRef
                arguments = Bundle().apply {
                    // The "DATA" key and the "dismissBottomSheetOnButtonClick" key below have to
                    // match the keys read in onCreate.
                    putSerializable("DATA", data)
                    putBoolean(
                        "dismissBottomSheetOnButtonClick",
                        dismissOnButtonClick
                    )
                }
            }
        }
    }

    // ---------------- UI ----------------
    private var chatFormView: ChatDynamicFormView? = null
    private var titleText: ZTextView? = null
    /**
     * Assigned in bindViews, so setupSubmitClick only finds a button if bindViews has already run.
     */
    private var submitButton: ZButtonWithLoader? = null

    // ---------------- Media ----------------
    private val mediaHelper: MediaCoordinator = MediaCoordinatorImpl(
        object : MediaCoordinatorImpl.MediaCallbacks {

            // Returns null when no input has started a media flow yet or the view model was never
            // created.
            override fun getMediaInput(): MediaInputFieldData? {
                return currentInputId?.let {
                    viewModel?.getMediaInputData(it)
                }
            }

            // Writes the picked image strings into whichever input last started a media flow.
            override fun setMedia(images: List<String>) {
                currentInputId?.let {
                    viewModel?.setMedia(it, images)
                }
            }

            override fun clearMedia() {
                currentInputId?.let {
                    viewModel?.clearInput(it)
                }
            }
        }
    )

    /**
     * The launchers are registered in property initializers because registerForActivityResult has
     * to be called before the fragment is created.
     */
    private val imageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            mediaHelper.handlePickerResult(it)
        }

    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            mediaHelper.handleCaptureResult(it)
        }

    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A gallery result is dropped if the fragment is no longer attached to an activity
            // when it arrives.
            activity?.let { host ->
                mediaHelper.handleGalleryResult(host, it)
            }
        }

    // ---------------- Misc ----------------
    private var dismissOnButtonClick: Boolean = false
    /**
     * Set in onMediaValueChanged and never cleared. Later media results and audio submissions go
     * to the last input that asked for media.
     */
    private var currentInputId: String? = null

    // ---------------- Model ----------------
    private var formData: ChatAction? = null
    /**
     * Stays null when onCreate finds the fragment detached or its activity finishing or destroyed.
     * Every use is null-safe, so the form then does nothing on input or submit.
     */
    private var viewModel: ChatFormViewModel? = null
    private var listenerRef: WeakReference<FormResultListener>? = null
    private var listener: FormCallbacks? = null

    // ---------------- Lifecycle ----------------
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement FormCallbacks leaves listener null instead of throwing.
        this.listener = context as? FormCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the arguments are missing or hold something other than a ChatAction.
        formData = arguments
            ?.getSerializable("DATA") as? ChatAction

        // Comparing with true turns missing arguments into false.
        dismissOnButtonClick =
            arguments?.getBoolean(
                "dismissBottomSheetOnButtonClick"
            ) == true

        // The view model is created only when the fragment is added and its activity is alive.
        // Otherwise viewModel stays null for the fragment's whole life.
        viewModel = (if (isAdded) this else null)?.let { fragment ->
            val ctx = fragment.activity
            if (ctx == null || ctx.isFinishing || ctx.isDestroyed) {
                null
            } else {
                val service = RetrofitHelper.getService(TicketCoreApiService::class.java, "CHAT")
                // Scoped to this fragment's viewModelStore, so the same instance survives
                // configuration changes. The factory and service are only used when no instance
                // exists yet.
                ViewModelProvider(
                    fragment.viewModelStore,
                    ChatFormViewModel.Factory(service)
                )[ChatFormViewModel::class.java]
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            ChatLayouts.chatFormLayout,
            container,
            false
        )

        // If the layout lacks this id, chatFormView stays null and every later form view call is
        // skipped.
        chatFormView = view.findViewById(ChatSdkIds.formView)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters. The form view is wired first, setupFormData stores the action in the
        // view model before bindViews reads the title and button from it, and bindViews assigns
        // submitButton before setupSubmitClick attaches the click.
        chatFormView?.setupRvAndViewModel(this)
        setupFormData()
        bindViews()
        setupObservers()
        setupSubmitClick()
        attachInteractionListener()
        reportMeasuredHeight()
    }

    // ---------------- Core Setup ----------------
    private fun bindViews() = with(requireView()) {
        titleText = findViewById(ChatSdkIds.titleText)
        submitButton = findViewById(ChatSdkIds.submitButton)

        val titleData = viewModel?.getFormData()?.title

        titleText?.let {
            ViewUtils2.setTextData(it, TextData2.create(13, titleData))
        }

        val submitData = viewModel?.getFormData()?.bottomButton
        submitButton?.updateData(submitData)
    }

    private fun reportMeasuredHeight() {
        // Reports only real size changes. For example, top 0 and bottom 600 after 0 and 500 gives
        // 600 ≠ 500, so the measured height is sent. A pure move from 0..600 to 100..700 keeps a
        // height of 600 and sends nothing.
        view?.addOnLayoutChangeListener { v, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top != oldBottom - oldTop) listener?.onHeightChanged(v.measuredHeight)
        }
    }

    private fun setupFormData() {
        // The view model gets the action even when it is null. The early return only skips
        // rendering, so a form with no fields leaves the form view unchanged.
        viewModel?.setFormData(formData)

        val fields =
            formData?.formFields ?: return

        chatFormView?.setData(ChatDataMapper.mapFormFields(fields))
    }

    //updates form item
    private fun updateFormItem(inputId: String) {

        // An unknown input id, or a missing view model, leaves the field untouched.
        val field =
            viewModel?.getInputField(inputId) ?: return

        // Only visible fields get their error text refreshed.
        if (field.isVisible != true) return

        val selectableInput =
            field.value as? SelectableInput

        // Error mode applies only to a required input, not locked, that is still empty. Any other
        // field gets null, which clears its text.
        val focusMode =
            selectableInput?.isLocked() != true &&
                field.isRequired == true &&
                (field.value == null || selectableInput?.isEmpty() == true)

        // Falls back to the default error string when the field has no title.
        val title =
            field.titleData
                ?: TextData(
                    StringProvider.getString(
                        ChatSdkStrings.default_error_text
                    )
                )

        // Traced cases: a required, unlocked field with a null value yields errorData, or the
        // title if errorData is null. A required, unlocked SelectableInput that is empty yields
        // the title. A filled field, an optional field, a locked field, or a non-null value that
        // is not a SelectableInput yields null.
        val parsedValue =
            if (!focusMode) null
            else if (
                selectableInput == null ||
                !selectableInput.isEmpty()
            ) {
                field.errorData ?: title
            } else {
                title
            }

        // A field without an id cannot be addressed in the form view, so nothing is updated.
        field.id?.let {
            chatFormView?.updateText(it, parsedValue)
        }
    }

    // ---------------- Observers ----------------
    private fun setupObservers() {
        // Each emitted id refreshes only that field's error text.
        viewModel?.getUpdatedFieldId()?.observeData(
            viewLifecycleOwner
        ) {
            updateFormItem(it)
        }

        viewModel?.getSubmitState()?.observeData(
            viewLifecycleOwner
        ) { state ->
            handleSubmitState(state)
        }
        // Appends the emitted action to a copy of the current actions and asks the host to reload
        // the feed. A null emission adds nothing.
        viewModel?.getActionLiveData()?.observeData(viewLifecycleOwner) { actionData ->
            val actions = viewModel?.getActions()?.toMutableList() ?: ArrayList()
            actionData?.let { actions.add(it) }
            // The first argument is null here, so the host gets only the action list and a request
            // to reload.
            listener?.onActionsUpdated(null, actions, true)
        }
    }

    private fun handleSubmitState(
        state: ApiResponse<FormSubmitResponse>?
    ) {
        // A null state, a null status, or any status not listed falls through to the empty branch
        // and changes nothing.
        when (state?.status) {
            ResponseStatus.ERROR,
            ResponseStatus.LOGOUT_USER_ERROR -> {
                submitButton?.showLoader(false)
                // A logout error is treated like any other error: the loader stops and a generic
                // toast is shown.
                ViewHelper.showToast(
                    context,
                    StringProvider.getString(
                        ChatSdkStrings.genericError
                    )
                )
            }

            ResponseStatus.LOADING -> {
                submitButton?.showLoader(true)
            }

            ResponseStatus.SUCCESS -> {
                submitButton?.showLoader(false)

                // On success the host is notified first, then the weak listener if it is still
                // alive. Both receive the same session data and actions.
                listener?.onActionsUpdated(
                    state.data?.sessionData,
                    state.data?.actions,
                    false
                )
                // dismissOnButtonClick was already passed to submitForm. This fragment does not
                // dismiss anything itself here.
                listenerRef?.get()?.onFormResult(
                    state.data?.sessionData,
                    state.data?.actions
                )
            }

            else -> {}
        }
    }

    // Logs the received action and opens the media flow it describes
    private fun onActionReceived(actionData: ActionData?) {
        // Every action is tracked, including a null one, before any type check.
        AnalyticsTracker2.trackEventWithVars(
            "PERFORM_ACTIONS_RECEIVED",
            var1 = actionData?.actionType
        )
        try {
            val content = actionData?.payload
            // Only attachment content opens a flow. Any other action is just tracked.
            if (content is AttachmentData) {
                (if (isAdded) this else null)?.activity?.let { host ->
                    if (!host.isFinishing && !host.isDestroyed) {
                        // The coordinator gets all three launchers and the child fragment manager,
                        // so it can pick the picker, the camera, the gallery or a bottom sheet.
                        mediaHelper.handleMedia(
                            host,
                            content,
                            imageLauncher,
                            activityLauncher,
                            cameraLauncher,
                            childFragmentManager
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in the media flow are logged and swallowed, so the form stays open.
            AnalyticsTracker2.logException(e)
        }
    }

    // ---------------- Interactions ----------------
    private fun attachInteractionListener() {
        chatFormView?.setInteraction(
            object : ChatDynamicFormView.ChatFormInteraction {

                // After the dialog reports a value, the date button is re-mapped and the field's
                // error text is refreshed.
                override fun onActionClicked(inputId: String) {
                    val field =
                        viewModel?.getInputField(inputId)
                    val data =
                        field?.value as? DateRangeInputFieldData
                    ChatHelpers.showInputDialog(
                        childFragmentManager,
                        field,
                        data
                    ) {
                        setFieldValue(
                            inputId,
                            data
                        )
                        updateFormItem(inputId)
                    }
                }

                override fun onFileIdRemoved(inputId: String, id: String) {
                    viewModel?.removeFile(inputId, id)
                }

                override fun onMediaValueChanged(
                    inputId: String,
                    data: Any?
                ) {
                    // currentInputId must be set before the flow starts, because the coordinator's
                    // callbacks and the later launcher results read it to find the target input.
                    currentInputId = inputId
                    onActionReceived(data as? ActionData)
                }

                override fun onMediaAdded(
                    inputId: String,
                    media: BaseLocalMediaData?
                ) {
                    // Local media is converted to media items before it is added to the input. A
                    // null media is ignored.
                    media?.let { viewModel?.addMedia(inputId, it.toMediaItems()) }
                }

                override fun onMediaSelected(media: BaseLocalMediaData?) {
                    // Selecting media only opens a preview. It does not change any form value.
                    media?.let { handleLocalMediaType(it) }
                }

                override fun onInputCleared(inputId: String) {
                    viewModel?.clearInput(inputId)
                }

                override fun onTextChanged(inputId: String, text: String) {
                    viewModel?.updateText(inputId, text)
                }

                override fun onRadioSelected(radioButton5Data: RadioButtonSnippet5Data?) {
                    // A radio without an id is ignored here. handleRadioSelection also checks for
                    // the parent form id.
                    radioButton5Data?.id?.let {
                        handleRadioSelection(radioButton5Data)
                    }
                }
            }
        )
    }

    private fun onSubmitClick(view: View) {
        // Submits the form data the view model holds, not the original arguments, so edits made
        // through the view model are included.
        viewModel?.submitForm(viewModel?.getFormData(), dismissOnButtonClick)
    }

    private fun setupSubmitClick() {
        submitButton?.setOnClickListener(::onSubmitClick)
    }

    private fun setFieldValue(inputId: String, data: DateRangeInputFieldData?) {
        chatFormView?.updateButton(inputId, ChatDataMapper.mapDateRangeInput(data))
    }

    private fun handleRadioSelection(data: RadioButtonSnippet5Data?) {
        // A null radio selection does nothing.
        data ?: return

        // The radio's parent form id names the input; the radio's own id is the option picked.
        val inputId =
            data.getParentFormId()

        // For example, a parent form id "q1" and an option id "a2" select option "a2" in input
        // "q1".
        val optionId =
            data.id

        if (
            inputId != null &&
            optionId != null
        ) {
            // The view model is updated before the form view, and both run only when both ids are
            // present.
            viewModel?.selectRadioOption(inputId, optionId)
            chatFormView?.updateRadioSelection(
                data,
                inputId
            )
        }
    }

    override fun onAudioSubmitted(
        submitData: AudioInputBottomSheetChatSDKFragment.SubmitData?,
        initialInputText: String,
        replyData: ReplyData?,
        index: Int?
    ) {
        // A null submission is ignored. Otherwise the recorded media URI is added to the current
        // input as a single entry through addImages, and nothing happens if no input is current.
        val media = submitData ?: return

        currentInputId?.let {
            viewModel?.addImages(
                it, listOf(media.mediaUri)
            )
        }
    }

    /**
     * The result goes to the media coordinator only while the fragment is attached and its
     * activity is alive. The super call runs in every case.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        (if (isAdded) this else null)?.let {
            val ctx = it.activity
            if (ctx == null || ctx.isFinishing || ctx.isDestroyed) {
                null
            } else {
                mediaHelper.handlePermissionResult(
                    ctx,
                    cameraLauncher,
                    requestCode,
                    grantResults
                )
            }
        }
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    private fun handleLocalMediaType(data: BaseLocalMediaData) {
        // Images and videos have to be LocalMediaData, or the method returns silently. Any other
        // attachment type is opened by URI in the host activity.
        when (data.attachmentType) {
            AttachmentType.IMAGE -> openExpandedImage(
                data as? LocalMediaData ?: return
            )
            AttachmentType.VIDEO -> openVideoPreview(
                data as? LocalMediaData ?: return
            )
            else -> activity?.let {
                ChatHelpers.openUri(
                    it,
                    data.uri
                )
            }
        }
    }

    private fun openExpandedImage(data: LocalMediaData) {
        (if (isAdded) this else null)?.activity?.let {
            // This returns from openExpandedImage, so no activity starts from a finishing or
            // destroyed host.
            if (it.isFinishing || it.isDestroyed) return

            it.startActivity(
                Intent(it, ExpandedImageActivity::class.java).apply {
                    // The image URI is passed as a string under the "image_path" extra.
                    putExtra("image_path", data.uri.toString())
                }
            )
        }
    }

    private fun openVideoPreview(data: LocalMediaData) {
        // A missing duration becomes 0, and the Long is narrowed to Int with toInt.
        val fragment =
            VideoPreviewFragment.Factory.create(
                data.uri.toString(),
                (data.duration ?: 0L).toInt()
            )

        // The preview is added to this fragment's own container through the child fragment
        // manager. It goes on the back stack, so pressing back removes it and returns to the form.
        childFragmentManager
            .beginTransaction()
            .add(
                ChatSdkIds.fragmentContainer,
                fragment
            )
            .addToBackStack(null)
            .commit()
    }
}
