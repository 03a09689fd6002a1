package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.StickySnippetResult
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.utils.ActivityUtils2
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.commons.network.BaseGsonParser
import com.zomato.lifecycle.observeEvent
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextViewRendererType75
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4VR
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioObserverCallbacks
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsActionListener
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.onboarding.OnboardingVR
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.onboarding.TextSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonVRType7
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5VR
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerType2VR
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.snippets.loaderVR.GenericLoaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.AudioInstructionsVR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import java.lang.ref.WeakReference
import org.json.JSONObject

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    AeroBarClickListener {

    companion object Factory {
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String
        ): GenericFormBottomSheet {
            val genericFormBottomSheet = GenericFormBottomSheet()
            val bundle = Bundle()
            // The data is stored under "init_model" through putSerializable, so
            // GenericFormBottomSheetData must stay Serializable.
            bundle.putSerializable("init_model", genericFormBottomSheetData)
            // The commons kit tag goes into the same bundle before it is attached as arguments.
            CommonsKitBottomSheetProviderFragment.addCommonsKitTag(commonsKitTag, bundle)
            genericFormBottomSheet.arguments = bundle
            return genericFormBottomSheet
        }
    }

    private val lifecycleObserver = ZLifecycleObserver()
    private lateinit var audioRecordingViewModel: AudioRecordingViewModel
    private lateinit var audioPlayerViewModel: AudioPlayerViewModel

    private var viewModel: GenericFormViewModel? = null

    private var headerContainer: FrameLayout? = null
    protected lateinit var bottomContainer: LinearLayout
    private var bottomContainer2: FrameLayout? = null

    private lateinit var backButton: ZIconFontTextView
    private lateinit var closeButton: ZIconFontTextView

    private var actionButton: ZButton? = null
    private var checkBoxView: CheckBoxSnippetType4View? = null

    private var actionClicked: Boolean = false
    private var actionPending: Boolean = false

    private lateinit var progress: ZProgressView
    private lateinit var progress1: ZProgressView

    private fun submitApiCall(clickAction: ActionItemData?) {
        val viewModel = viewModel ?: return
        val data = viewModel.formData ?: return
        val text: CharSequence
        if (actionClicked) {
            text = rightBottomButton.text
            rightBottomButton.text = ""
            rightBottomButton.setOnClickListener(null)
        } else {
            text = leftBottomButton.text
            leftBottomButton.text = ""
            leftBottomButton.setOnClickListener(null)
        }
        // progress1 belongs to the right button. progress is shown only when actionPending is set,
        // and neither spinner shows otherwise.
        if (actionClicked) {
            progress1.visibility = View.VISIBLE
        } else if (actionPending) {
            progress.visibility = View.VISIBLE
        } else {
            progress.visibility = View.GONE
            progress1.visibility = View.GONE
        }
        // Both bottom buttons are blanked and lose their click listener before the request starts,
        // so a second tap cannot submit again. The button's label is kept in text and handed to
        // executeApiCallAction.
        val API_Call_Data = (clickAction?.payload) as? ApiCallActionData ?: return
        // Merges the instruction snippet's delivery params into the request body
        data.snippets?.firstOrNull {
            it.type.equals("instruction_snippet_type_4")
        }?.let {
            // putAll lets the delivery params win on shared keys. For example, postBody
            // {"a":1,"b":2} merged with params {"b":3} gives {"a":1,"b":3}. Only the first
            // matching instruction snippet is used.
            val currentMap = TimelineHelper.jsonToMap(API_Call_Data.postBody)
            val updatedMap = TimelineHelper.jsonToMap(((it.snippetData as? InstructionsV4Data)
                ?.deliveryPostParams))
            currentMap.putAll(updatedMap)
            // postBody is rewritten on the same ApiCallActionData object, so the payload inside
            // clickAction changes too.
            API_Call_Data.postBody = JSONObject(currentMap).toString()
        }
        executeApiCallAction(API_Call_Data, text)
    }

    private fun isCinemaFlow(): Boolean = viewModel?.formData?.flowType == "cinema_flow"
    private fun isTableReservationFlow(): Boolean = viewModel?.formData?.flowType == "table_reservation_flow"

    private fun isSupportedFlow(): Boolean {
        // A missing flowType counts as unsupported. Flow names must match exactly.
        val flowType = viewModel?.formData?.flowType ?: return false
        return when (flowType) {
            "train_flow",
            "cinema_flow",
            "everyday_edit_schedule",
            "table_reservation_flow",
            "everyday_schedule" -> true

            else -> false
        }
    }

    private fun showCheckBoxSnippet(checkBoxType4Data: CheckBoxSnippetType4Data) {
        bottomContainer2?.visibility = View.VISIBLE
        checkBoxView = context?.let {
            CheckBoxSnippetType4View(it)
        }
        // Data is set and padding and margins are applied around adding the view, and
        // onSheetOpened runs only after all of that.
        checkBoxView?.setData(checkBoxType4Data)
        headerContainer?.setPaddingDimens(bottom = DimenRes.headerBottomPadding)
        bottomContainer2?.setMarginDimens(bottom = DimenRes.checkBoxSpacing)
        bottomContainer2?.addView(checkBoxView)
        checkBoxView?.setPaddingDimens(
            left = DimenRes.checkBoxSpacing,
            right = DimenRes.checkBoxSpacing
        )
        onSheetOpened()
    }

    private fun setClickListeners() {
        backButton.setOnClickListener {
            // The back button does nothing when there is no previousFormData to return to.
            viewModel
                ?.formData?.previousFormData?.let { data -> viewModel?.updateFormData(data) }
        }
        closeButton.setOnClickListener { handleNoData() }
        actionButton?.setOnClickListener { onActionButtonClicked(this, it) }

        leftBottomButton.setOnClickListener { onLeftButtonClicked(this, it) }
        rightBottomButton.setOnClickListener { onRightButtonClicked(this, it) }
    }

    /**
     * If there are no snippet items or no OTP field, this returns and leaves postBody untouched.
     */
    private fun submitOtpAction(apiCallData: ApiCallActionData) {
        val FORM_DATA = viewModel?.snippetItems?.value ?: return
        val otpSnippetData = FORM_DATA.firstOrNull {
            it is OtpFieldSnippetType1Data
        } ?: return
        (otpSnippetData as OtpFieldSnippetType1Data).apply {
            val map: MutableMap<String, String> = ActivityUtils2.jsonToMap(
                apiCallData.postBody,
                commonsTag
            ).toMutableMap()
            // OTP params are added last, so they replace any postBody keys with the same name.
            map.putAll(createOtpParams(currentText))
            // postBody is replaced on the passed object; the caller sees the change.
            apiCallData.postBody = BaseGsonParser.toJson(map, commonsTag)
        }
    }

    private fun createSnippetRenderers(viewModel: GenericFormViewModel): List<Any> {
        return mutableListOf(
            TimerType2VR(viewModel, lifecycleObserver),
            RadioButtonVRType7(viewModel),
            AudioInstructionsVR(
                audioRecordingViewModel = audioRecordingViewModel,
                audioPlayerViewModel = audioPlayerViewModel,
                lifecycleOwner = viewLifecycleOwner,
                instructionsActionListener = object : InstructionsActionListener {
                    // Instruction actions are enabled only while microphone permission is granted.
                    override fun isActionEnabled(): Boolean = PermissionChecks.checkMicrophonePermission(
                        activity
                    )

                    override fun onActionSelected(actionName: String) {}
                },
                this.viewModel,
                audioObserverCallbacks = object : AudioObserverCallbacks {

                    override fun observePlayerState(
                        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,
                        callback: (Int) -> Unit,
                    ) {
                        // Observers are attached only while the owner behind the weak reference is
                        // still alive. Otherwise the callback is never registered.
                        viewLifecycleOwnerWR.get()?.let { viewLifecycleOwner ->
                            audioPlayerViewModel
                                .playerStateEvent.observeEvent(viewLifecycleOwner) {
                                    callback(it)
                                }
                        }
                    }

                    override fun observeRecordingText(
                        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,

                        callback: (String?) -> Unit,
                    ) {
                        viewLifecycleOwnerWR.get()?.let { viewLifecycleOwner ->
                            audioRecordingViewModel
                                .recordingTextEvent?.observeEvent(viewLifecycleOwner) {
                                    callback(it)
                                }
                        }
                    }
                }
            ),
            EmptySnippetVR(),
            V3ImageTextViewRendererType75(),
            TextFieldType5VR(viewModel, mutableListOf(InfoRailType4VR(viewModel, 2))),
            GenericLoaderVR(),
            OnboardingVR(interaction = viewModel),
            OtpSnippetTypeFieldsVR(interaction = viewModel),
            TextSnippetTypeFieldsVR()
        ).apply {
            // Extra renderers from initialSnippets go after the built-in ones. A null list adds
            // nothing.
            addAll(initialSnippets ?: emptyList())
        }
    }

    /**
     * Every member has a default, so implementers override only what they need.
     * createStickySnippetHelper returns null unless overridden.
     */
    interface ActionListener {

        fun onActionItemClick(actionItemData: ActionItemData) {}

        fun onSheetClosed() {}

        fun createStickySnippetHelper(bottomStickySnippetData: BottomStickySnippetData): StickySnippetResult? = null
    }

}
