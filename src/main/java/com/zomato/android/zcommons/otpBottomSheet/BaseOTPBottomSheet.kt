/*
 * Shows a bottom sheet where the user types a one-time code, submits it, and can ask for a new
 * code after a countdown. onCreate reads an OtpBottomSheetData; onViewCreated binds the views,
 * then wires the buttons, then fills the texts from that data. The view model's timer LiveData is
 * the shared state behind the resend button: a value of -1 means the countdown has ended, and any
 * other value means resend stays disabled. Submit becomes active once the typed length matches the
 * box count. The OTP is then put into the action's API payload, and the action is resolved through
 * resolveClickAction.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.StyleRes
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.bottomsheets.setUpBottomSheetDialog
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.genericForm.GenericFormActionHandler
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.lifecycle.observeValue
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.lib.atom.ZOtpEditText
import okhttp3.Request

class BaseOTPBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    ActionSourceData {
    /**
     * ViewModelProvider(this) scopes the model to this fragment, and the lazy delegate makes the
     * first read create it. All later reads through viewModel therefore share the one timer.
     */
    private val viewModelDelegate by lazy {
        ViewModelProvider(this).get(OtpBottomSheetViewModel::class.java)
    }

    private val viewModel: OtpBottomSheetViewModel
        get() = viewModelDelegate

    private lateinit var dataContainer: LinearLayout
    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var titleTV: ZTextView
    private lateinit var subtitleTV: ZTextView
    private lateinit var resendOTPButton: ZButtonWithLoader
    private lateinit var confirmButton: ZButtonWithLoader
    private lateinit var otpEditText: ZOtpEditText
    /**
     * Stays null when no init model was supplied; every read below goes through safe calls, so the
     * sheet still opens with the title and subtitle hidden.
     */
    private var otpData: OtpBottomSheetData? = null
    /**
     * Null until setData reads otpSnippetData, so timer starts before that, or without snippet
     * data, fall back to 30_000 ms.
     */
    private var resendTimeoutSeconds: Int? = null
    private var buttonText: String? = null
    private var buttonSubtext: String? = null
    /**
     * The keyboard is hidden only while the fragment is attached and its activity is alive,
     * because the window token would be gone otherwise. The timer is restarted before dismiss(),
     * and dismiss() in turn runs onDismiss.
     */
    private fun closeSheet() {
        takeIf { it.isAdded }
            ?.activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let { hideSoftInput() }

        // Converts seconds to milliseconds: a waitingTime of 45 gives 45_000L, and a null timeout
        // gives 30_000L.
        viewModel.startTimer(resendTimeoutSeconds?.times(1000)?.toLong() ?: 30_000L)
        dismiss()
    }

    private fun focusAndShowKeyboard() {
        otpEditText.requestFocus()
        val imm =
            otpEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT lets the system decide whether to show the keyboard; requestFocus first
        // makes the OTP field the target.
        imm.showSoftInput(otpEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    @SuppressLint("RestrictedApi")
    private fun hideSoftInput() {
        try {
            // With a null context the cast to InputMethodManager throws; that lands in the catch
            // and is only logged, so closing never crashes here.
            val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view?.rootView?.windowToken, 0)
        } catch (e: Exception) {
            Jumbo.logException(e)
        }
    }

    /**
     * Rebuilds a fresh ButtonData on every call instead of editing the current one, so each call
     * must pass the full style. With enabled and "solid", the text is white on theme 600. With
     * enabled and "text", the text is theme 600. When disabled, the text is grey 300 on grey 100.
     * Null arguments default to solid, large and "Submit".
     */
    private fun applyButtonStyle(
        loader: ZButtonWithLoader,
        enabled: Boolean,
        buttonType: String?,
        buttonSize: String?,
        label: String?
    ) {
        val data = ButtonData().apply {
            type = buttonType ?: "solid"
            size = buttonSize ?: "large"
            text = label ?: "Submit"
            // The button takes its enabled state from its data, so a disabled style disables it.
            isActionDisabled = if (enabled) 0 else ButtonData.BUTTON_ACTION_DISABLED
            color = if (enabled) {
                ColorData(
                    if (type == "solid") "white" else "theme",
                    "600"
                )
            } else {
                ColorData("grey", "300")
            }
            bgColor =
                if (enabled) ColorData("theme", "600") else ColorData("grey", "100")
        }
        loader.setData(data)
    }

    private fun observeResendTimer() {
        viewModel.timer.observeValue(this) { remaining ->
            if (remaining == null || remaining != -1L) {
                resendOTPButton.setButtonEnabled(false)
                // The enabled flag is read back from the button right after being set, so the
                // style matches it; a subtext of "Resend in" and a value of 12 gives the label
                // "Resend in 12s".
                applyButtonStyle(
                    resendOTPButton,
                    resendOTPButton.isButtonEnabled() == true,
                    "text",
                    "medium",
                    "$buttonSubtext ${remaining}s"
                )
            } else {
                resendOTPButton.setButtonEnabled(true)
                applyButtonStyle(
                    resendOTPButton,
                    resendOTPButton.isButtonEnabled() == true,
                    "text",
                    "medium",
                    "Resend OTP"
                )
            }
        }
    }

    /**
     * Both buttons start disabled. The text watcher later enables submit, and the timer observer
     * enables resend when it reaches -1.
     */
    private fun setupViews() {

        // The cross click closes the sheet only while this fragment is attached and its activity
        // is not finishing or destroyed.
        setUpBottomSheetDialog(
            dialog,
            dataContainer,
            crossButtonContainer,
            null,
            onCrossClick = {
                this@BaseOTPBottomSheet.takeIf { it.isAdded }
                    ?.activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let { closeSheet() }
            }
        )

        confirmButton.setButtonEnabled(false)

        resendOTPButton.setButtonEnabled(false)

        applyButtonStyle(
            confirmButton,
            confirmButton.isButtonEnabled() == true,
            "solid",
            "large",
            "Submit"
        )
        // Loader colours contrast with each button's background: white on the solid submit, theme
        // on the text-style resend.
        confirmButton.setProgressBartColor(ColorData("white", "500"))

        applyButtonStyle(
            resendOTPButton,
            resendOTPButton.isButtonEnabled() == true,
            "text",
            "medium",
            "Resend OTP"
        )
        resendOTPButton.setProgressBartColor(ColorData("theme", "500"))


        // Clicks during the countdown do nothing; the request only fires once the timer value is
        // exactly -1.
        resendOTPButton.setOnClickListener {

            val remaining = viewModel.timer.value
            if (remaining != null && remaining == -1L) {
                AtomicLibInit.getAnalyticsProvider()?.let { analyticsProvider ->
                    analyticsProvider.trackClick(otpData?.otpSnippetData?.otpButtonData)
                }

                // Without a click action on the OTP button data, the resend click is tracked but
                // no request is made.
                val resolvedAction: ActionItemData? = otpData?.otpSnippetData?.otpButtonData?.clickAction

                if (resolvedAction != null) {
                    context?.let {
                        resolveClickAction(
                            resolvedAction,
                            actionsource = object : ActionSourceData {
                                override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
                                    resendOTPButton.showLoader(false)
                                    viewModel.cancelTimer()
                                }

                                override fun onStarted() {
                                    resendOTPButton.showLoader(true)
                                }

                                override fun onSuccess(response: ApiCallActionResponse?) {
                                    resendOTPButton.showLoader(false)
                                    // A successful resend restarts the countdown with the same
                                    // timeout, which disables the button again through the
                                    // observer.
                                    viewModel.startTimer(resendTimeoutSeconds?.times(1000)?.toLong() ?: 30_000L)
                                }
                            },
                            flowType = ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }

        }

        // Tracks the click first, then sends the action; nothing checks the OTP length here beyond
        // the button's enabled state.
        confirmButton.setOnClickListener {

            AtomicLibInit.getAnalyticsProvider()?.let { analyticsProvider ->
                analyticsProvider.trackClick(otpData?.bottomButton?.button)
            }

            // The typed OTP and postParams are written into the payload's postBody in place before
            // resolving. Payloads that are not ApiCallActionData are sent unchanged, without the
            // code.
            val resolvedAction: ActionItemData? = otpData?.bottomButton?.button?.clickAction?.also { action ->
                when (val apiCallActionData = action.payload) {
                    is ApiCallActionData ->
                        apiCallActionData.postBody = (
                            viewModel.buildOtpPayload(
                                otpEditText.text.toString(),
                                otpData?.postParams
                            )
                        )

                    else -> Unit
                }
            }

            if (resolvedAction != null) {
                context?.let {
                    resolveClickAction(
                        resolvedAction,
                        actionsource = object : ActionSourceData {
                            override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
                                confirmButton.showLoader(false)
                            }

                            override fun onStarted() {
                                confirmButton.showLoader(true)
                            }

                            // On success the sheet only clears focus and hides the keyboard; it
                            // does not dismiss itself, so closing is left to the resolved action.
                            override fun onSuccess(response: ApiCallActionResponse?) {
                                confirmButton.showLoader(false)
                                this@BaseOTPBottomSheet.takeIf { it.isAdded }
                                    ?.activity
                                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                                    ?.let { activity ->
                                        activity.currentFocus?.clearFocus()
                                        hideSoftInput()
                                    }
                            }
                        },
                        flowType = ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
        }

    }

    // =========================================================================
    // OTP Watcher + Impression
    // =========================================================================

    private fun addOtpTextWatcher() {
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        otpEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Submit is enabled only once every OTP box is filled
                confirmButton.setButtonEnabled(s != null && s.length == otpEditText.numItems)
                // The style is reapplied after every edit because the enabled state lives in the
                // button data; with 6 boxes, typing a fifth digit keeps submit disabled, and the
                // sixth enables it.
                applyButtonStyle(
                    confirmButton,
                    confirmButton.isButtonEnabled() == true,
                    "solid",
                    "large",
                    "Submit"
                )
            }
        })
    }

    /**
     * Runs from onViewCreated before setData, and passes otpData as is, even when it is null.
     */
    private fun trackImpression() {
        AtomicLibInit.getAnalyticsProvider()?.let { analyticsProvider ->
            analyticsProvider.trackImpression(otpData)
        }
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun getInteractionListener(): CommonsFragmentCallbacks = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments take precedence over a restored state bundle. If neither holds an
        // OtpBottomSheetData under "init_model", otpData stays null and the title and subtitle are
        // hidden.
        val args = arguments ?: savedInstanceState
        // The style must be set before the dialog is created in onCreateDialog, so it belongs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.bottomSheetStyle)
        otpData = (args?.getSerializable("init_model") as? OtpBottomSheetData)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as? BottomSheetDialog)?.apply {
                // skipCollapsed together with STATE_EXPANDED opens the sheet at full height, and
                // dragging it down hides it rather than stopping at the peek height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return android.view.View.inflate(
            context,
            LayoutRes.otpBottomSheet,
            container
        )
    }

    /**
     * Tracks the dismiss data and passes its click action to the host activity only when that
     * activity is a GenericFormActionHandler. Then it restarts the resend countdown. The keyboard
     * is hidden after super.onDismiss, again only while attached to a live activity.
     */
    override fun onDismiss(dialog: DialogInterface) {

        AtomicLibInit.getAnalyticsProvider()?.let { analyticsProvider ->
            analyticsProvider.trackClick(otpData?.dismissData)
        }

        (activity as? GenericFormActionHandler)?.handleClickAction(otpData?.dismissData?.clickAction)

        viewModel.startTimer(resendTimeoutSeconds?.times(1000)?.toLong() ?: 30_000L)
        super.onDismiss(dialog)

        takeIf { it.isAdded }
            ?.activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let { hideSoftInput() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All lateinit views are bound here first; every call below touches them, and reading one
        // before this point throws.
        crossButtonContainer = view.findViewById(IdRes.crossButtonContainer)
        dataContainer = view.findViewById(IdRes.dataContainer)
        otpEditText = view.findViewById(IdRes.otpEditText)
        titleTV = view.findViewById(IdRes.title)

        subtitleTV = view.findViewById(IdRes.subtitle)
        resendOTPButton = view.findViewById(IdRes.resendOtpButton)
        confirmButton = view.findViewById(IdRes.confirmButton)
        trackImpression()
        addOtpTextWatcher()
        setupViews()

        // The observer is registered before setData starts the timer, and LiveData would still
        // deliver the latest value if the order were swapped.
        observeResendTimer()
        setData()
    }


    /**
     * Reads otpData into the views: a missing title or subtitle hides its view, and snippet data
     * configures the OTP field and the countdown.
     */
    private fun setData() {
        otpData?.title?.let {
            titleTV.let { atomZTextView ->
                atomZTextView.applyTextData(
                    TextData2.create(
                        56,
                        it,
                        textColor = ColorRes.titleTextColor
                    )
                )
            }
        } ?: run {
            titleTV.visibility = View.GONE
        }

        otpData?.subtitle?.let {
            subtitleTV.applyTextData(
                TextData2.create(
                    13,
                    it,
                    textColor = ColorRes.subtitleTextColor
                )
            )
        } ?: run {
            subtitleTV.visibility = View.GONE
        }


        otpData?.otpSnippetData?.let {
            // Defaults are a 30-second wait and 6 boxes; only the type "numeric" gives a number
            // keyboard, and any other value, or null, gives text input.
            resendTimeoutSeconds = it.waitingTime ?: 30
            otpEditText.numItems = it.length ?: 6
            otpEditText.inputType = if (it.type == "numeric") InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
            it.otpButtonData?.let { buttonData ->
                buttonText = buttonData.text
                buttonSubtext = buttonData.subtext
                // The countdown starts here only when otpButtonData exists; without it, the resend
                // button keeps whatever state the timer already holds.
                viewModel.startTimer(resendTimeoutSeconds?.times(1000)?.toLong() ?: 30_000L)
            }
        }
        // Runs last so the field already has its box count and input type when the keyboard opens.
        focusAndShowKeyboard()
    }

    // =========================================================================
    // Companion
    // =========================================================================

    companion object

}
