/*
 * Shows a full-screen, transparent, non-cancelable message popup with an optional header,
 * description, icon, OK button and standalone cancel button, plus a dismiss button. The companion
 * show extension stores the strings and the dismiss flag in arguments, keeps the icon drawable and
 * View.OnClickListener callbacks in fields, and replaces any fragment under the "MelneRenPopup"
 * tag in one transaction. onActivityCreated styles the window and fills the views, while onStart
 * fills the screen and hooks the back key. Every button handler dismisses the popup before calling
 * its listener.
 */
package com.elsavo.app.hpuikit

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import app.ui.binding.DetailCardBinding
import com.elsavo.app.hpuikit.utilities.setHPText

class MelneRenPopup : DialogFragment() {

    companion object {
        fun AppCompatActivity?.show(
            headerText: String?,
            iconDrawable: Drawable?,
            iconUrl: String?,
            subHeaderText: String?,
            showDismissCTA: Boolean,
            okCtaText: String?,
            cancelCtaText: String?,
            cancelListener: View.OnClickListener?,
            okListener: View.OnClickListener?,
            dismissListener: View.OnClickListener?,
            keyDismissListener: View.OnClickListener?,
        ) {
            // HPNotifyPopup uses the same tag, so showing this popup also removes a shown
            // HPNotifyPopup, and the reverse.
            this?.supportFragmentManager?.beginTransaction()?.let {
                val tmpInstance = this.getSupportFragmentManager()
                    .findFragmentByTag("MelneRenPopup")
                if (tmpInstance != null)
                    it.remove(tmpInstance)

                val modalPopup = MelneRenPopup()
                val bundle = Bundle()
                bundle.putString(TYPE_MESSAGE_HEADER, headerText)
                bundle.putString(TYPE_MESSAGE_SUB_HEADER, subHeaderText)
                // The icon URL goes under TYPE_MESSAGE_ICON; the drawable set below takes
                // precedence when both are given.
                bundle.putString(TYPE_MESSAGE_ICON, iconUrl)
                bundle.putBoolean(TYPE_MESSAGE_SHOW_DISMISS_CTA, showDismissCTA)
                bundle.putString(TYPE_MESSAGE_OK_CTA_TEXT, okCtaText)
                bundle.putString(TYPE_MESSAGE_CANCEL_CTA_TEXT, cancelCtaText)
                modalPopup.arguments = bundle
                modalPopup.iconDrawable = iconDrawable
                modalPopup.okListener = okListener
                modalPopup.cancelListener = cancelListener
                modalPopup.dismissListener = dismissListener
                modalPopup.keyDismissListener = keyDismissListener
                modalPopup.show(it, "MelneRenPopup")
            }
        }

        /**
         * Each click handler dismisses first and then passes the tapped view to its listener.
         */
        private fun MelneRenPopup.onOkClick(v: View) {
            dismiss()
            okListener?.onClick(v)
        }

        private fun MelneRenPopup.onCancelClick(v: View) {
            dismiss()
            cancelListener?.onClick(v)
        }

        private fun MelneRenPopup.onDismissClick(v: View) {
            dismiss()
            dismissListener?.onClick(v)
        }

        /**
         * Consumes every back key event. Only when the dismiss flag is true does it close the
         * popup and call keyDismissListener, passing the fragment's root view because no view was
         * tapped. Other keys return false.
         */
        private fun MelneRenPopup.onDialogKey(
            dialog: DialogInterface,
            keyCode: Int,
            event: KeyEvent,
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (arguments?.getBoolean(TYPE_MESSAGE_SHOW_DISMISS_CTA) == true) {
                    dismiss()
                    keyDismissListener?.onClick(view)
                }
                return true
            }
            return false
        }

        /**
         * Pins the middle content below the top anchor and between the parent's start and end,
         * with a zero start margin and the given end margin.
         */
        private fun HPConstraintSet.applyConstraints(
            @IdRes linkCtaContainerID: Int,
            margin: Int,
            @IdRes headerContainerId: Int,
        ) {
            setStartMargin(linkCtaContainerID, 0)
            setEndMargin(linkCtaContainerID, margin)
            connectTopToBottom(linkCtaContainerID, headerContainerId)
            connectStartToStart(linkCtaContainerID, ConstraintSet.PARENT_ID)
            connectEndToEnd(linkCtaContainerID, ConstraintSet.PARENT_ID)
        }

        /**
         * Argument keys written by show and read in onActivityCreated and onDialogKey.
         */
        private const val TYPE_MESSAGE_HEADER = "type_message_header"
        private const val TYPE_MESSAGE_SUB_HEADER = "type_message_sub_header"
        private const val TYPE_MESSAGE_ICON = "type_message_icon"
        private const val TYPE_MESSAGE_SHOW_DISMISS_CTA = "type_message_show_dismiss_cta"
        private const val TYPE_MESSAGE_OK_CTA_TEXT = "type_message_ok_cta_text"
        private const val TYPE_MESSAGE_CANCEL_CTA_TEXT = "type_message_cancel_cta_text"


    }

    /**
     * Set by show; null means there is no icon drawable, or no callback for that button.
     */
    private var iconDrawable: Drawable? = null
    private var okListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null
    private var dismissListener: View.OnClickListener? = null
    private var keyDismissListener: View.OnClickListener? = null
    /**
     * Set in onCreateView and read in onActivityCreated.
     */
    private lateinit var binding: DetailCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DetailCardBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    /**
     * Unlike HPNotifyPopup, it sizes the window without checking for an activity. The key listener
     * is re-attached on every start.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        attachKeyListener()
    }

    /**
     * Window setup comes first, so it applies even when the fragment has no activity and content
     * filling is skipped.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.0f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.BOTTOM_SLIDE
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        if (activity == null)
            return

        val ctx = activity!!
        val binding: DetailCardBinding = binding

        val screenWidth = ScreenUtils.getScreenWidth(ctx)
        val screenHeight = ScreenUtils.getScreenHeight(ctx)

        // Set the opening position to be 12% from the top of the screen
        binding.container.setPadding(0, (screenHeight * 0.12).toInt(), 0, 0)

        // A missing bundle hides the dismiss button; onDialogKey uses the same flag for the back
        // key.
        val isShowCancel = arguments?.getBoolean(TYPE_MESSAGE_SHOW_DISMISS_CTA) ?: false
        binding.btnCancel.isVisible = isShowCancel
        binding.btnCancel.setOnClickListener { this.onDismissClick(it) }

        // let also runs for a null header: the text is set to null, and the container is hidden
        // when the text is null or blank. The constraints below are applied in both cases.
        arguments?.getString(TYPE_MESSAGE_HEADER).let {
            binding.tvHeaderMessage.text = it
            binding.headerMessageContainer.isVisible = !it.isNullOrBlank()

            // 38% of the screen width, e.g. 410 px on a 1080 px screen (410.4 truncated), used as
            // the middle content's end margin.
            val contraintEndMargin = (screenWidth * 0.38).toInt()
            HPConstraintSet().apply {
                clone(binding.middleContainerCl)
                invokeWithValue(ConstraintIds.MIDDLE_CONTENT) {
                    applyConstraints(it, contraintEndMargin, ConstraintIds.MIDDLE_TOP_ANCHOR)
                }
                applyTo(binding.middleContainerCl)
            }
        }

        // Only null hides the description; an empty string shows an empty view.
        val subHeaderText = arguments?.getString(TYPE_MESSAGE_SUB_HEADER)
        if (subHeaderText != null) {
            binding.descriptionHtv.setHPText(subHeaderText)
            binding.descriptionHtv.isVisible = true
        } else binding.descriptionHtv.isVisible = false

        // A drawable passed to show wins over the URL.
        if (iconDrawable != null) {
            binding.ivRevampGuilty.isVisible = true
            Glide.with(requireContext()).load(iconDrawable).into(binding.ivRevampGuilty)
        } else {
            val iconUrl = arguments?.getString(TYPE_MESSAGE_ICON)
            if (iconUrl == null) {
                binding.ivRevampGuilty.isVisible = false
            } else {
                val imgView = binding.ivRevampGuilty
                imgView.isVisible = true

                // When the load fails, Glide shows DrawableIds.defaultIcon, so the icon stays
                // visible.
                val target = Glide.with(requireContext()).load(iconUrl)
                    .error(DrawableIds.defaultIcon).into(binding.ivRevampGuilty)

                if (target == null) {
                    imgView.isVisible = false
                }
            }
        }

        // The OK button shows only for non-blank text; a tap dismisses the popup and then calls
        // okListener.
        val okCtaText = arguments?.getString(TYPE_MESSAGE_OK_CTA_TEXT)
        binding.btnOk.text = okCtaText
        binding.btnOk.isVisible = !okCtaText.isNullOrBlank()
        binding.btnOk.setOnClickListener { this.onOkClick(it) }

        // Same null-or-blank rule as the header. Inside the click listener, it is the tapped view
        // rather than the text.
        arguments?.getString(TYPE_MESSAGE_CANCEL_CTA_TEXT).let {
            binding.btnStandaloneCancel.text = it
            binding.btnStandaloneCancel.isVisible = !it.isNullOrBlank()
            binding.btnStandaloneCancel.setOnClickListener { this.onCancelClick(it) }
        }
    }

    private fun attachKeyListener() {
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            this.onDialogKey(dialog, keyCode, event)
        }
    }
}
