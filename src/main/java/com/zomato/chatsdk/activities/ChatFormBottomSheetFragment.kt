/*
 * Bottom-sheet dialog that hosts a chat form: it reads a ChatAction from its arguments, shows that
 * action's title and a close icon, and embeds a ChatFormFragment as a child in the form container.
 * The child reports back through onFormResult, which forwards the session data and actions to the
 * host activity's FormSheetListener and then closes the sheet. Results reach the host only if the
 * host activity implements FormSheetListener, because the listener is taken only from the attached
 * context. Views are looked up in onViewCreated, so the binding helpers do nothing before the view
 * exists.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkColors
import com.zomato.chatsdk.ChatSdkDimens
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatSdkStyles
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.baseClasses.ChatSheetCallbacks
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.SessionData
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.setTextData
import java.lang.ref.WeakReference

class ChatFormBottomSheetFragment : BaseBottomSheetProviderChatSDKFragment(),
    ChatSheetCallbacks, ChatFormFragment.FormResultListener {

    /**
     * Set in onCreate from the "DATA" argument, and null if that argument is missing or is not a
     * ChatAction.
     */
    private var data: ChatAction? = null

    private var listener: FormSheetListener? = null

    private var closeIcon: ZIconFontTextView? = null

    private var container: FrameLayout? = null

    private var titleView: ZTextView? = null

    interface FormSheetListener {
        /**
         * resultData is null when the sheet is closed with Back without a form
         * result.
         */
        fun onFormDismissed(resultData: SessionData?, actions: List<ActionItemData?>? = null)
    }

    companion object {

        fun createInstance(data: ChatAction?): ChatFormBottomSheetFragment {
            val frag = ChatFormBottomSheetFragment()
            val bundle = Bundle().apply {
                // Stored under the same "DATA" key that onCreate reads back.
                putSerializable("DATA", data)
            }
            frag.arguments = bundle
            // Because the sheet is non-cancelable, neither an outside touch nor the dialog's own
            // Back handling dismisses it, and closing goes through dismissSheet.
            frag.isCancelable = false
            return frag
        }

        private fun ChatFormBottomSheetFragment.onCloseClicked(v: View?) {
            dismissSheet()
        }

        private fun DialogInterface.expandBottomSheet() {
            // A dialog that is not a BottomSheetDialog gives null here, and the state change is
            // skipped.
            val dialog = this as? BottomSheetDialog
            val bottomSheet = dialog?.behavior
            bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindTitle(data: TextData?) {
        titleView?.setTextData(TextData2.create(47, data))
    }

    private fun setupCloseButton() {
        context?.let { ctx ->
            closeIcon?.setTextColor(ResourceResolver.getColor(ctx, ChatSdkColors.closeIconColor))
            closeIcon?.setOnClickListener { this.onCloseClicked(it) }
        }
    }

    private fun bindViews() {
        closeIcon = view?.findViewById(ChatSdkIds.formCloseIcon)
        container = view?.findViewById(ChatSdkIds.formContainer)
        titleView = view?.findViewById(ChatSdkIds.formTitle)
        titleView?.let {
            val padding = ResourceResolver.getDimen(ChatSdkDimens.formTitlePadding)
            // Only the horizontal padding is replaced; the layout's top and bottom padding are
            // kept.
            it.setPadding(padding, it.paddingTop, padding, it.paddingBottom)
        }
        setupCloseButton()
    }

    fun dismissSheet() {
        // Does not hide the keyboard or dismiss when there is no activity, or when the activity is
        // finishing or destroyed.
        activity?.let {
            (it.takeIf { a -> !a.isFinishing and !a.isDestroyed })?.let { activityNonNull ->
                ViewHelper.hideKeyboard(activityNonNull, context)
                dismiss()
            }
        }
    }

    fun getData() = data

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement FormSheetListener leaves this null, and form results and
        // back presses are then dropped without notice.
        listener = context as? FormSheetListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, ChatSdkStyles.bottomSheetDialogTheme)
        data = arguments?.getSerializable("DATA") as? ChatAction
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ChatHelpers.getThemedInflater(this, inflater)
            .inflate(ChatLayouts.chatFormBottomSheet, container, false).also {
                // DialogFragment has already built its dialog by the time onCreateView runs, so
                // the listener attaches here and the sheet opens in the expanded state.
                dialog?.setOnShowListener { it.expandBottomSheet() }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        bindTitle(data?.title)
        // Attach the form only while the fragment is added and its activity is still alive
        (takeIf { isAdded }?.activity?.let { a -> a.takeIf { !a.isFinishing and !a.isDestroyed } })?.let {
            // The child form receives this sheet, which implements FormResultListener, wrapped in
            // a WeakReference, and the transaction is added to the child back stack.
            childFragmentManager.beginTransaction().replace(
                ChatSdkIds.formContainer,
                ChatFormFragment.create(getData(), false, WeakReference(this))
            ).addToBackStack(null).commit()
        }
    }

    /**
     * Closing with Back, through the sheet callbacks, reports a null result.
     */
    override fun onSheetBackPressed() {
        listener?.onFormDismissed(null)
    }

    override fun onFormResult(m: SessionData?, actions: List<ActionItemData>?) {
        // The listener is told first and the sheet closes afterwards, so the host gets the result
        // even when dismissal is skipped because the activity is finishing.
        listener?.onFormDismissed(m,actions)
        dismissSheet()
    }

}
