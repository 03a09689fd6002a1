/*
 * Shows a bottom-sheet dialog with a list of text lines, a single-line input, a confirm button and
 * a close icon, built from a ChatEvent passed in the fragment arguments. The host activity
 * receives the outcome through ResultListener: the same ChatEvent with the trimmed input set on
 * confirm, or null on close or back. The sheet is non-cancelable, so only these three paths end
 * it. Views are found in onCreateView, their click listeners are wired in onActivityCreated, and
 * the text watcher is added in onViewCreated. The confirm button stays disabled until the input
 * holds non-blank text.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkColors
import com.zomato.chatsdk.ChatSdkDimens2
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatSdkStyles
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.baseClasses.ChatSheetCallbacks
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import com.zomato.chatsdk.utils.helpers.ChatSheetListener
import com.zomato.chatsdk.utils.helpers.StringProvider
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Implements ChatSheetCallbacks so the base sheet forwards back presses to onSheetBackPressed.
 */
class TextInputBottomSheetChatSDKFragment : BaseBottomSheetProviderChatSDKFragment(), ChatSheetCallbacks {

    private var scrollView: NestedScrollView? = null

    private var inputField: EditText? = null

    /**
     * Readable from outside but only assigned here, from the inflated layout.
     */
    var primaryButton: ZButton? = null
        private set

    private var closeIcon: ZIconFontTextView? = null

    /**
     * Set only if the host context implements ResultListener. Otherwise it stays null, and confirm
     * and cancel just dismiss without reporting.
     */
    private var listener: ResultListener? = null
    private var inputData: ChatEvent? = null

    private var detailsContainer: LinearLayout? = null

    companion object Factory {
        fun newInstance(inputData: ChatEvent): TextInputBottomSheetChatSDKFragment {
            val fragment = TextInputBottomSheetChatSDKFragment()
            val bundle =
                Bundle().apply {
                    putSerializable("DATA", inputData)
                }
            fragment.arguments = bundle
            // Touching outside the sheet and the dialog's own cancel are disabled, so results only
            // flow through confirm, close or back.
            fragment.isCancelable = false
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The views are assigned in onCreateView, which runs before this callback, so the click
        // listeners attach to the live views.
        primaryButton?.setOnClickListener { view -> onConfirmClick(view) }

        closeIcon?.setOnClickListener { view -> onCancelClick(view) }
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        listener = context as? ResultListener
    }

    /**
     * Lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why it is done in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, ChatSdkStyles.bottomSheetDialogTheme)

        val data = arguments?.getSerializable("DATA")
        // A missing or wrongly typed argument leaves inputData null. The sheet then shows no texts
        // or button, and confirm reports null.
        inputData = data as? ChatEvent
    }

    /**
     * UI Setup
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val themedInflater = ChatHelpers.getThemedInflater(this, inflater)
        val view =
            themedInflater.inflate(
                ChatLayouts.fragmentTextInputBottomSheet,
                container,
                false
            )

        scrollView = view.findViewById<NestedScrollView>(ChatSdkIds.scrollView)

        inputField = view.findViewById(ChatSdkIds.inputField)
        // The size is applied in raw pixels, using the dimension that ZTextView maps for size 14.
        inputField?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ResourceResolver.getDimension(ZTextView.getTextSizeRes(14)))

        primaryButton = view.findViewById<ZButton>(ChatSdkIds.primaryButton)

        closeIcon = view.findViewById<ZIconFontTextView>(ChatSdkIds.closeIcon)

        detailsContainer = view.findViewById<LinearLayout>(ChatSdkIds.detailsContainer)

        // The input gets a rounded surface-coloured background with a stroke and the default text
        // colour. The background colour reads context, which may be null, while the stroke uses
        // requireContext.
        inputField?.let { field ->
            ViewUtils2.setRoundedBackground(
                view = field,
                color = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                radius = AtomicLibInit.getDimension(ChatSdkDimens2.editTextCornerRadius),
                strokeColor = ThemeColors.getThemeColor(requireContext(), ChatSdkColors.strokeColor),
                strokeWidth = AtomicLibInit.getDimensionPixelSize(ChatSdkDimens2.editTextStrokeWidth)
            )
            field.setTextColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_TEXT_DEFAULT))
        }

        scrollView?.let { sv ->
            ResourceResolver.getDimen(ChatSdkDimens2.horizontalSpacing).let { sv.setPadding(it, it, it, it) }
        }

        inputData?.let { data ->
            bindTextItems(data.getTexts())
            bindPrimaryButton(data.getButtons())
        }

        // The show listener is set on each view creation, and each time the dialog shows,
        // onDialogShow pushes the sheet into a fixed behaviour state.
        dialog?.setOnShowListener { dialog -> onDialogShow(dialog) }

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupInputWatcher()
    }

    /**
     * Logic
     */
    private fun setupInputWatcher() {
        ViewHelper.showKeyboard(inputField)
        // The button starts disabled and only the watcher below enables it, so an empty sheet
        // can't be confirmed.
        primaryButton?.isEnabled = false
        inputField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The trim drops every character at or below a space. For example, "  a " becomes
                // "a" and enables the button, while "   " becomes empty and keeps it disabled.
                primaryButton?.isEnabled = s.toString().trim { it <= ' ' }.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        closeIcon?.setTextColor(ContextCompat.getColor(requireContext(), ChatSdkColors.strokeColor))
    }

    private fun onConfirmClick(view: View) {
        listener?.let { res ->
            val card = inputData
            // The trimmed text is written onto the same ChatEvent read from the arguments, and
            // that instance is what the listener receives.
            card?.setInputValue(inputField?.text?.toString()?.trim())
            res.onResult(card)
        }
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                ViewHelper.hideKeyboard(it, requireContext())
            }
        }
        // Dismissed even when no listener is set, so the sheet never stays open after a tap.
        dismiss()
    }

    private fun onCancelClick(view: View) {
        // A null result is how a close is told apart from a confirm.
        listener?.onResult(null)
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                ViewHelper.hideKeyboard(it, requireContext())
            }
        }
        dismiss()
    }

    override fun onSheetBackPressed() {
        // A back press also reports a null result to the listener; the base then dismisses the sheet.
        listener?.onResult(null)
    }

    private fun onDialogShow(dialog: DialogInterface) {
        // Only a BottomSheetDialog has a behaviour to set; any other dialog type is ignored.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.state = 3
    }

    private fun bindPrimaryButton(buttons: List<ButtonData>?) {
        // Only the first button is used, and a null or empty list leaves the button unbound.
        val btnData = ListUtils2.getOrNull(buttons, 0)
        val btn = primaryButton
        btnData?.let {
            btn?.let {
                // Forcing the type to "solid" changes the ButtonData object held by the ChatEvent,
                // not a copy.
                btnData.type = "solid"
                btn.setButtonData(btnData)
            }
        }
    }

    private fun bindTextItems(texts: List<TextData>) {
        val container = detailsContainer
        container?.let {
            // Clearing first keeps rebinding from stacking duplicate text views.
            container.removeAllViews()
            texts.forEach { data ->
                val zTextView = ZTextView(container.context)
                // Each text line is wrapped with type 12 before it is bound, so every line gets
                // the same text type.
                ViewUtils2.setTextData(
                    zTextView,
                    TextData2.create(
                        type = 12,
                        data = data
                    )
                )
                container.addView(zTextView)
            }
        }
    }

    /**
     * Extends ChatSheetListener, so a host activity that receives results is also usable as a
     * sheet listener.
     */
    interface ResultListener : ChatSheetListener {
        fun onResult(result: ChatEvent?)
    }
}
