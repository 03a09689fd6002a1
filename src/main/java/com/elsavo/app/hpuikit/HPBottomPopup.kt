/*
 * Shows a bottom-anchored popup that the user cannot cancel, with an optional header, HTML
 * description, icon and up to two buttons. Callers use the companion show method. It packs the
 * texts and the soft-update flag into the arguments Bundle, sets the icon drawable and click
 * listeners as plain fields, and commits the fragment under a fixed tag after removing an earlier
 * one. The framework then calls onCreateView to inflate the binding, onActivityCreated to style
 * the window and fill the views from the arguments, and onStart to size the window and attach the
 * Back-key handler. The soft-update flag decides whether Back and OK dismiss the popup, or whether
 * Back finishes the activity.
 */
package com.elsavo.app.hpuikit

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import app.ui.binding.CheckoutBinding2
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HPBottomPopup : DialogFragment() {

    /**
     * Drawable set by show; when present it is loaded instead of the icon URL in the arguments.
     */
    private var icon: Drawable? = null
    private var okListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null

    /**
     * Set in onCreateView, which runs before onActivityCreated reads it.
     */
    private lateinit var binding: CheckoutBinding2

    // Back dismisses a soft-update popup; otherwise it closes the host activity.
    private fun attachKeyListener() {
        // Only Back is consumed; every other key returns false and keeps its default handling.
        // This listener is needed because setCancelable(false) in onActivityCreated stops Back
        // from closing the dialog by itself.
        dialog?.setOnKeyListener { dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent ->
            var consumed = false
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A missing arguments Bundle gives null, which takes the finish-activity branch
                // just like false.
                val isSoftUpdate = arguments?.getBoolean("type_message_is_soft_update")
                if (isSoftUpdate == true) {
                    dismiss()
                } else {
                    activity?.finish()
                }
                consumed = true
            }
            return@setOnKeyListener consumed
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.4f)
        dialog?.window?.attributes?.windowAnimations = R.style.BottomPopupAnimation
        // Neither outside taps nor Back cancel the dialog, so closing goes only through the
        // buttons and the key listener.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // Without an attached activity the method stops here, after the window styling but before
        // any view is filled.
        activity ?: return
        val activity = requireActivity()
        val views = binding
        val width = ScreenUtils.getScreenWidth(activity)
        val height = ScreenUtils.getScreenHeight(activity)

        // Top padding is 12% of the screen height; for example, a 2000 px tall screen gives 240
        // px.
        val paddingTop = (height * (12.00 / 100)).toInt()
        views.rootLayout.setPadding(0, paddingTop, 0, 0)

        val headerMessage = arguments?.getString("type_message_header")
        if (headerMessage != null) {
            views.headerText.text = headerMessage
            views.headerView.visibility = View.VISIBLE
        } else {
            views.headerView.visibility = View.GONE
        }

        // Half the screen width, used as both the start and end margin of the description; a 1080
        // px wide screen gives 540 px on each side.
        val horizontalMarginPercent = (width * (50.00 / 100)).toInt()

        // Copies the current constraints of contentCl, edits only the description view and writes
        // the whole set back, so every other view keeps its constraints.
        val constraints = HPConstraintSet()
        constraints.cloneFrom(views.contentCl)
        constraints.invokeWithValue(ConstraintIds.descriptionTv) { descriptionTv ->
            constraints.setStartMargin(descriptionTv, horizontalMarginPercent)
            constraints.setEndMargin(descriptionTv, horizontalMarginPercent)
            constraints.connectTopToBottom(descriptionTv, ConstraintIds.descriptionAnchor)
            constraints.connectStartToStart(descriptionTv, ConstraintSet.PARENT_ID)
            constraints.connectEndToEnd(descriptionTv, ConstraintSet.PARENT_ID)
        }
        constraints.applyToLayout(views.contentCl)

        val descriptionMessage = arguments?.getString("type_message_sub_header")
        if (descriptionMessage != null) {
            // The description is rendered as HTML through ViewUtils2; a null value hides the view.
            ViewUtils2.setHtmlText(views.descriptionHtv, descriptionMessage)
            views.descriptionHtv.visibility = View.VISIBLE
        } else {
            views.descriptionHtv.visibility = View.GONE
        }

        val loadedDrawable = icon
        // A drawable passed to show wins over the URL; the URL is read only when no drawable is
        // set.
        if (loadedDrawable != null) {
            views.iconView.visibility = View.VISIBLE
            Glide.with(requireContext()).load(loadedDrawable).into(views.iconView)
        } else {
            val args = arguments
            if (args != null) {
                val iconUrl =
                    args.getString("type_message_icon")
                if (iconUrl != null) {
                    views.iconView.visibility = View.VISIBLE
                    // If the URL fails to load, Glide shows ic_wrong_icon in the view.
                    if (Glide.with(requireContext())
                            .load(iconUrl)
                            .error(R.drawable.ic_wrong_icon).into(views.iconView) == null
                    ) {
                        views.iconView.visibility = View.GONE
                    }
                } else {
                    views.iconView.visibility = View.GONE
                }
            } else {
                views.iconView.visibility = View.GONE
            }
        }

        val okCtaText = arguments?.getString("type_message_ok_cta_text")
        // A blank, whitespace-only or missing text hides the button.
        if (okCtaText.isNullOrBlank().not()) {
            views.okButton.visibility = View.VISIBLE
            views.okButton.text = okCtaText
        } else {
            views.okButton.visibility = View.GONE
        }

        val isSoftUpdate = arguments?.getBoolean("type_message_is_soft_update")
        val cancelCtaText = arguments?.getString("type_message_cancel_cta_text")
        // The cancel button appears only for a soft update with non-blank text; in every other
        // case it stays hidden.
        if (isSoftUpdate == true && cancelCtaText.isNullOrBlank().not()) {
            views.cancelButton.visibility = View.VISIBLE
            views.cancelButton.text = cancelCtaText
        } else {
            views.cancelButton.visibility = View.GONE
        }

        views.okButton.setOnClickListener {
            // For a hard update, where the flag is false or missing, the popup stays open after OK
            // and only the listener runs.
            if (isSoftUpdate == true) dismiss()
            okListener?.onClick(it)
        }

        views.cancelButton.setOnClickListener {
            // The dismissal is requested before the listener is called.
            dismiss()
            cancelListener?.onClick(it)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CheckoutBinding2.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is sized to the screen width and to the screen height minus the status bar
        // height. Gravity pins it to the bottom, so the popup fills the area below the status bar.
        var displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        var height = displayMetrics.heightPixels
        height -= ScreenUtils.getStatusBarHeight(context)
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Runs on each onStart; each call replaces the dialog's previous key listener.
        attachKeyListener()
    }

    companion object HPBottomPopupCompanion {
        fun show(
            activity: AppCompatActivity?,
            headerMessage: String?,
            icon: Drawable?,
            iconUrl: String?,
            descriptionMessage: String?,
            isSoftUpdate: Boolean,
            okCtaText: String?,
            cancelCtaText: String?,
            onCancelClickListener: View.OnClickListener?,
            onOkClickListener: View.OnClickListener?
        ) {
            // A null activity or fragment manager makes this call do nothing.
            activity ?: return
            val transaction = activity.supportFragmentManager?.beginTransaction() ?: return

            // Any popup already shown under this tag is removed in the same transaction that adds
            // the new one.
            val fragment = activity.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog")
            fragment?.let { transaction.remove(it) }

            val dfragment = HPBottomPopup()
            dfragment.arguments = Bundle().apply {
                putString("type_message_header", headerMessage)
                putString("type_message_sub_header", descriptionMessage)
                putString("type_message_icon", iconUrl)
                putBoolean("type_message_is_soft_update", isSoftUpdate)
                putString("type_message_ok_cta_text", okCtaText)
                putString("type_message_cancel_cta_text", cancelCtaText)
            }

            // These three values live only in fields, not in the Bundle. If the framework
            // recreates the fragment from saved state, they start out null while the Bundle values
            // are restored.
            dfragment.icon = icon
            dfragment.okListener = onOkClickListener
            dfragment.cancelListener = onCancelClickListener
            dfragment.show(transaction, "HPAskPermissionDialog")
        }
    }
}
