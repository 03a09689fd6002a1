/*
 * Shows a dialog with an image, a title, two buttons and an optional file-upload block, all drawn
 * from a ChatSDKDialogViewData, and passes button taps to a DialogListener. The Builder gives a
 * new fragment its data and listener before its views exist, then adds it at once under a tag.
 * onViewCreated finds the views, wires the clicks and calls setData to render the stored data.
 * After that, the DialogControl extensions find the fragment by the same tag to swap its data,
 * show or hide a loader, or dismiss it. hideLoader reads the button text and cancel flag back from
 * the current alertData.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkDimens
import com.zomato.chatsdk.ChatSdkDimens2
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.baseClasses.BaseDialogFragment
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.molecules.FileUploadProgressView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

class ChatSDKDialogFragment : BaseDialogFragment() {

    /**
     * The data setData renders; while it is null the dialog stays cancellable, the title is
     * centred and the file-upload block is hidden.
     */
    private var alertData: ChatSDKDialogViewData? = null
    private var listener: DialogListener? = null

    /**
     * Each view reference stays null until onViewCreated, and every use is null-safe, so setData
     * run earlier only sets isCancelable.
     */
    private var imageView: ZRoundedImageView? = null
    private var titleView: ZTextView? = null
    private var primaryButton: ZButton? = null
    private var secondaryButton: ZButton? = null
    private var progressBar: ProgressBar? = null
    private var fileUploadView: FileUploadProgressView? = null

    interface DialogListener {
        fun onPrimaryClick(dialog: ChatSDKDialogFragment)
        fun onSecondaryClick(dialog: ChatSDKDialogFragment)
    }

    /**
     * Renders alertData into the views and may run many times, once from onViewCreated and again
     * on each showAlert, so every branch sets both outcomes.
     */
    private fun setData() {
        // A missing flag counts as cancellable.
        isCancelable = alertData?.isCancellable ?: true

        // 80dp is the fallback when there is no context to read the dimension from.
        val defaultHeight = context?.resources?.getDimension(ChatSdkDimens2.dialog_image_width)?.toInt()
            ?: dpToPx(80)

        // The image width is only adjusted when the data provides one
        alertData?.image?.takeIf { it.width != null }?.let { imageData ->
            val height = imageData.width?.let { dpToPx(it) } ?: defaultHeight
            // Only the layout width changes; for example, an image width of 60 becomes dpToPx(60)
            // pixels.
            imageView?.layoutParams?.width = height
        }

        imageView?.setImageData(alertData?.image)

        titleView?.let { textView ->
            textView.setTextData(
                TextData2.create(
                    25,
                    alertData?.title,
                    textColor = ChatSdkDimens.dialog_title_text_color,
                )
            )

            // Uses the title's own alignment when present, otherwise centres it; for example, a
            // null title gives Gravity.CENTER.
            textView.gravity = if (alertData != null && alertData?.title != null && alertData?.title?.alignment != null) {
                ViewUtils2.getGravity(alertData?.title?.alignment!!)
            } else {
                Gravity.CENTER
            }
        }

        primaryButton?.let { button ->
            button.setButtonData(alertData?.primaryButton)
        }

        secondaryButton?.let { button ->
            button.setButtonData(alertData?.secondaryButton)
        }

        // Setting up the fileVIew...
        if (alertData != null && alertData?.bottomContent != null) {
            fileUploadView?.setData(alertData?.bottomContent!!)
            // Shown only with bottomContent; set to GONE otherwise, so content from an earlier
            // showAlert does not stay on screen when new data has none.
            fileUploadView?.visibility = View.VISIBLE
        } else {
            fileUploadView?.visibility = View.GONE
        }
    }

    /**
     * Replaces the data and re-renders at once; updateAlert uses this on a dialog already on
     * screen.
     */
    fun showAlert(alertData: ChatSDKDialogViewData) {
        this.alertData = alertData
        setData()
    }

    /**
     * Only stores the data, which setData renders later from onViewCreated; the Builder uses this
     * because the views don't exist yet.
     */
    fun setAlertData(alertData: ChatSDKDialogViewData?) {
        this.alertData = alertData
    }

    fun setListener(listener: DialogListener?) {
        this.listener = listener
    }

    /**
     * Blanks the primary text and blocks both buttons and cancelling, so the action under way
     * can't be sent twice or cut off.
     */
    fun showLoader() {
        progressBar?.visibility = View.VISIBLE
        primaryButton?.text = ""
        primaryButton?.isClickable = false
        secondaryButton?.isClickable = false
        isCancelable = false
    }

    fun hideLoader() {
        progressBar?.visibility = View.GONE
        // The text comes from the current alertData, so after an updateAlert the new text is
        // shown, not the text from before the loader.
        primaryButton?.text = alertData?.primaryButton?.text
        primaryButton?.isClickable = true
        secondaryButton?.isClickable = true
        // Restores the cancellable setting from alertData, true when there is none.
        isCancelable = alertData?.isCancellable ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ChatLayouts.fragment_layout_chat_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView = view.findViewById(ChatSdkIds.dialog_image)
        titleView = view.findViewById(ChatSdkIds.dialog_title)
        primaryButton = view.findViewById(ChatSdkIds.dialog_primary_button)
        secondaryButton = view.findViewById(ChatSdkIds.dialog_secondary_button)
        progressBar = view.findViewById(ChatSdkIds.dialog_progress_bar)
        fileUploadView = view.findViewById(ChatSdkIds.dialog_file_upload_view)

        // A transparent window, so that only the rounded background set on the root view below is
        // seen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The listener is read at tap time, so a setListener call made after the views exist still
        // takes effect.
        primaryButton?.setOnClickListener { handlePrimaryClick(this, it) }

        secondaryButton?.setOnClickListener { handleSecondaryClick(this, it) }
        // Must follow the findViewById calls, or setData would find no views to fill.
        setData()

        // Falls back to square corners (0f) when the dimension can't be read.
        val borderRadius = context?.resources?.getDimension(ChatSdkDimens2.dialog_corner_radius)

        context?.let {
            ViewUtils2.setRoundedBackground(view, ViewUtils2.getThemeColor(it, ColorToken.COLOR_SURFACE_PRIMARY), borderRadius ?: 0f)
        }

        // Copies the window's current attributes, so only the width below changes.
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(dialog?.window?.attributes)
        }

        // 80% of screen width; for example, a 1080px screen gives an 864px dialog.
        layoutParams.width = (getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = layoutParams
    }

    /**
     * Each helper looks up the fragment by tag, defaulting to "ChatSDKDialogFragment" as
     * Builder.show does; if nothing matches or the match is another type, the call does nothing.
     */
    companion object DialogControl {

        fun FragmentActivity.updateAlert(alertData: ChatSDKDialogViewData, tag: String? = null) {
            val fragment = supportFragmentManager.findFragmentByTag(tag ?: "ChatSDKDialogFragment") as? ChatSDKDialogFragment
            fragment?.showAlert(alertData)
        }

        fun FragmentActivity.dismiss(tag: String? = null) {
            val fragment = supportFragmentManager.findFragmentByTag(tag ?: "ChatSDKDialogFragment") as? ChatSDKDialogFragment
            fragment?.dismiss()
        }

        fun FragmentActivity.showLoader(tag: String? = null) {
            val fragment = supportFragmentManager.findFragmentByTag(tag ?: "ChatSDKDialogFragment") as? ChatSDKDialogFragment
            fragment?.showLoader()
        }

        fun FragmentActivity.hideLoader(tag: String? = null) {
            val fragment = supportFragmentManager.findFragmentByTag(tag ?: "ChatSDKDialogFragment") as? ChatSDKDialogFragment
            fragment?.hideLoader()
        }

        /** A dialog's action under way: its loader. */
        fun FragmentActivity.showLoadingState(tag: String? = null) = showLoader(tag)

        /** A dialog's action done: the dialog closes. */
        fun FragmentActivity.showSuccessState(tag: String? = null) = dismiss(tag)

        /** A dialog's action failed: the loader goes, so it can be tried again. */
        fun FragmentActivity.showErrorState(tag: String? = null) = hideLoader(tag)

        /**
         * Doesn't dismiss the dialog; closing it, or showing the loader, is left to the listener.
         * With no listener the tap does nothing.
         */
        private fun handlePrimaryClick(dialogFragment: ChatSDKDialogFragment, view: View) {
            dialogFragment.listener?.onPrimaryClick(dialogFragment)
        }

        private fun handleSecondaryClick(dialogFragment: ChatSDKDialogFragment, view: View) {
            dialogFragment.listener?.onSecondaryClick(dialogFragment)
        }
    }

    /**
     * Holds the data and listener until show, which makes a new fragment each time it is called.
     */
    class Builder(private var activity: FragmentActivity) {
        private var alertData: ChatSDKDialogViewData? = null
        private var listener: DialogListener? = null

        fun setAlertData(alertData: ChatSDKDialogViewData?): Builder {
            this.alertData = alertData
            return this
        }

        fun setListener(listener: DialogListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Uses the same default tag as DialogControl, so the helpers find a dialog shown without a
         * tag. The dialog is added at once, so that an answer that comes straight after finds it.
         */
        fun show(tag: String? = null) {
            val fragment = ChatSDKDialogFragment()
            fragment.setAlertData(alertData)
            fragment.setListener(listener)
            fragment.showNow(activity.supportFragmentManager, tag ?: "ChatSDKDialogFragment")
        }
    }
}
