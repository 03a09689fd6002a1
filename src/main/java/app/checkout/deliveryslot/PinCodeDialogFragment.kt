/*
 * Shows a bottom-anchored dialog that collects a six-digit PIN, with optional header, description,
 * icon, two sub-header lines and OK/cancel buttons. Callers open it through the companion's show:
 * texts and flags go into the arguments bundle, while the icon drawable and the four callbacks are
 * set straight onto the instance fields. onCreateView inflates the binding, onActivityCreated
 * fills and wires the views from the arguments, and onStart sizes the window and installs the
 * back-key handler. After a full PIN is reported, the caller drives the dialog through showError
 * and setLoading, the only members besides setLoading(false) that turn the OK button back on.
 */
package app.checkout.deliveryslot

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.melneren.AnimationStyles
import app.melneren.ConstraintSetBuilder
import app.melneren.FontResIds
import app.melneren.GlideOptions
import app.melneren.ScreenUtils
import app.melneren.ViewIds
import app.text.setHtmlText
import app.ui.binding.ViewHpPincodePopUpBinding
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.organism.HPTooltip
import androidx.core.content.res.ResourcesCompat

class PinCodeDialogFragment : DialogFragment() {
    /**
     * Receives the typed text as soon as it is exactly six characters long, on every edit that
     * leaves it at that length.
     */
    private var pinCompleteCallback: ((String) -> Unit)? = null
    private var okCallback: ((String) -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    private lateinit var binding: ViewHpPincodePopUpBinding
    /**
     * When set, this drawable is shown instead of loading the icon URL from the arguments.
     */
    private var icon: Drawable? = null
    /**
     * At most one tooltip is kept; it is dismissed before a new one is built and whenever the
     * input changes or the error is cleared.
     */
    private var tooltip: HPTooltip.Popup? = null

    companion object {
        /**
         * Used as the fragment-manager tag, so show can find and replace an earlier instance.
         */
        private val TAG = PinCodeDialogFragment::class.java.canonicalName
        val logTag: String
            get() = TAG
        fun show(
            activity: AppCompatActivity?,
            message: String?,
            icon: Drawable?,
            iconUrl: String?,
            title: String?,
            buttonText: String?,
            hintText: String?,
            pinCodeHint: String?,
            isSoftUpdate: Boolean,
            okCtaText: String?,
            cancelCtaText: String?,
            pinCompleteCallback: ((String) -> Unit)?,
            okCallback: ((String) -> Unit)?,
            cancelCallback: (() -> Unit)?,
            dismissCallback: (() -> Unit)?
        ) {
            // With no activity the call returns without showing anything.
            val ft = activity?.supportFragmentManager?.beginTransaction() ?: return
            // Removing a previous instance in the same transaction keeps only one dialog under
            // this tag.
            activity.supportFragmentManager.findFragmentByTag(logTag)?.let {
                ft.remove(it)
            }

            val pinDialog = PinCodeDialogFragment()
            val extras = Bundle()
            // message becomes the header text, title the description, and buttonText and hintText
            // the first and second sub-header lines, matching the keys read in onActivityCreated.
            extras.putString("type_message_header", message)
            extras.putString("type_message_sub_header", title)
            extras.putString("type_message_sub_header_one", buttonText)
            extras.putString("type_message_sub_header_two", hintText)
            extras.putString("type_message_pin_code_hint", pinCodeHint)
            extras.putString("type_message_icon", iconUrl)
            extras.putBoolean("type_message_is_soft_update", isSoftUpdate)
            extras.putString("type_message_ok_cta_text", okCtaText)
            extras.putString("type_message_cancel_cta_text", cancelCtaText)

            pinDialog.arguments = extras
            pinDialog.icon = icon
            pinDialog.pinCompleteCallback = pinCompleteCallback
            pinDialog.okCallback = okCallback
            pinDialog.cancelCallback = cancelCallback
            pinDialog.dismissCallback = dismissCallback

            pinDialog.show(ft, logTag)
        }
    }

    /**
     * Does nothing if the activity is gone or finishing; the tooltip is anchored to middleCl and
     * pincodeTooltipView and, with auto-dismiss off, stays until tapped or dismissed in code.
     */
    private fun showTooltip(message: String, icon: Drawable) {
        val currentActivity = activity
        if (currentActivity == null || currentActivity.isFinishing) return
        tooltip?.dismiss()
        tooltip = HPTooltip
            .create(currentActivity, binding.middleCl, binding.pincodeTooltipView)
            .dismissOnClick(true)
            .autoDismiss(false, 1000L)
            .padding(40, 10, 40, 10)
            .cornerRadius(20)
            .arrowHeight(25)
            .margin(5)
            .border(Color.parseColor("#EBEBEB"), 2f)
            .arrowAlignment(HPTooltip.ArrowAlignment.CENTER)
            .arrowWidth(20)
            .backgroundColor(Color.WHITE)
            .textColor(Color.parseColor("#363636"))
            .textSize(2, 13f)
            .typeface(ResourcesCompat.getFont(currentActivity, FontResIds.REGULAR))
            .position(HPTooltip.Position.TOP)
            .icon(icon)
            .showIcon(true)
            .text(message)
            .show()
    }

    private fun setDialogKeyListener() {
        // Back closes the host activity when the popup is a soft update.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
            if (arguments?.getBoolean("type_message_is_soft_update") == true) {
                activity?.finish()
            }
            // Back is always consumed, so it never closes the dialog itself; outside a soft update
            // it does nothing.
            true
        }
    }

    /**
     * Each edit disables OK, hides the inline error and closes the tooltip, so a stale error never
     * stays beside new input. Typing "12345" fires nothing; the sixth digit fires
     * pinCompleteCallback with "123456"; seven pasted characters fire nothing.
     */
    private fun handlePinInput(code: String?) {
        binding.okHtv.isEnabled = false
        binding.pinErrorActv.visibility = View.INVISIBLE
        tooltip?.dismiss()
        if (code?.length == 6) {
            pinCompleteCallback?.invoke(code)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.DIALOG_ANIMATION
        dialog?.setCanceledOnTouchOutside(false)
        // With cancel and outside touches off, only the cancel button, the caller or back in a
        // soft update closes the dialog.
        dialog?.setCancelable(false)
        if (activity == null) return

        val activity = requireActivity()
        val screenWidth = ScreenUtils.getScreenWidthFromActivity(activity)
        // The form starts 12% down the screen, e.g. 240 px on a 2000 px tall screen.
        val topPadding = (ScreenUtils.getScreenHeightFromActivity(activity) * 0.12).toInt()
        binding.formContainer.setPadding(0, topPadding, 0, 0)

        val messageHeader = arguments?.getString("type_message_header")
        if (messageHeader != null) {
            binding.headerHtv.text = messageHeader
            binding.headerCl.visibility = View.VISIBLE
        } else {
            binding.headerCl.visibility = View.GONE
        }

        // The anchor view becomes a square 40% of the screen width, e.g. 432 px on a 1080 px wide
        // screen, placed below BOTTOM_ANCHOR with both horizontal ends tied to id 0.
        val size = (screenWidth * 0.4).toInt()
        val constraint = ConstraintSetBuilder().also { builder ->
            builder.cloneFrom(binding.middleCl)
            builder.runWith(ViewIds.ANCHOR_VIEW) { id ->
                builder.setWidthConstraint(id, size)
                builder.setHeightConstraint(id, size)
                builder.connectTopToBottom(id, ViewIds.BOTTOM_ANCHOR)
                builder.connectStartToStart(id, 0)
                builder.connectEndToEnd(id, 0)
            }
        }
        // The set was cloned from middleCl first, so its other constraints are kept when it is
        // applied.
        constraint.applyTo(binding.middleCl)

        val description = arguments?.getString("type_message_sub_header")
        if (description != null) {
            binding.descriptionHtv.setHtmlText(description)
            binding.descriptionHtv.visibility = View.VISIBLE
        } else {
            binding.descriptionHtv.visibility = View.GONE
        }

        // The drawable passed to show wins; the URL is only used when there is none.
        if (icon != null) {
            binding.iconHiv.visibility = View.VISIBLE
            Glide.with(requireContext()).load(icon).into(binding.iconHiv)
        } else {
            val iconUrl = arguments?.getString("type_message_icon")
            if (iconUrl != null) {
                binding.iconHiv.visibility = View.VISIBLE
                if (Glide.with(requireContext()).load(iconUrl).apply(GlideOptions.OPTIONS).into(binding.iconHiv) == null) {
                    binding.iconHiv.visibility = View.GONE
                }
            } else {
                binding.iconHiv.visibility = View.GONE
            }
        }

        val subHeaderOneStr = arguments?.getString("type_message_sub_header_one")
        if (subHeaderOneStr != null) {
            binding.subHeaderOneHtv.setHtmlText(subHeaderOneStr)
            binding.subHeaderOneHtv.visibility = View.VISIBLE
        } else {
            binding.subHeaderOneHtv.visibility = View.GONE
        }

        val subHeaderTwoStr = arguments?.getString("type_message_sub_header_two")
        if (subHeaderTwoStr != null) {
            binding.subHeaderTwoHtv.setHtmlText(subHeaderTwoStr)
            binding.subHeaderTwoHtv.visibility = View.VISIBLE
        } else {
            binding.subHeaderTwoHtv.visibility = View.GONE
        }

        // A missing hint leaves the field with an empty hint.
        val hint = arguments?.getString("type_message_pin_code_hint") ?: ""
        binding.pinTil.hint = hint

        binding.pinTiet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                handlePinInput(s?.toString())
            }
        })
        binding.pinErrorActv.visibility = View.INVISIBLE

        val okLabel = arguments?.getString("type_message_ok_cta_text")
        // A blank or missing label hides OK; when shown it starts disabled until showError or
        // setLoading(false) enables it.
        if (!okLabel.isNullOrBlank()) {
            binding.okHtv.visibility = View.VISIBLE
            binding.okHtv.text = okLabel
            binding.okHtv.isEnabled = false
        } else {
            binding.okHtv.visibility = View.GONE
        }

        val isSoftUpdate = arguments?.getBoolean("type_message_is_soft_update")
        val cancelLabel = arguments?.getString("type_message_cancel_cta_text")
        // Cancel appears only for a soft update that also has a non-blank label.
        if (isSoftUpdate == true && !cancelLabel.isNullOrBlank()) {
            binding.cancelHtv.visibility = View.VISIBLE
            binding.cancelHtv.text = cancelLabel
        } else {
            binding.cancelHtv.visibility = View.GONE
        }

        binding.okHtv.setOnClickListener {
            val code = binding.pinTiet.text?.toString()
            // Length is checked again, so an enabled OK with a shorter code does nothing.
            if (code?.length == 6) {
                okCallback?.invoke(code)
            }
        }
        binding.cancelHtv.setOnClickListener {
            dismiss()
            cancelCallback?.invoke()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with a new inflater from the fragment's context rather than the one passed in.
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewHpPincodePopUpBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the cancel button's and ones started by the caller.
        dismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        // The window takes the full display width and the height minus the navigation bar, e.g.
        // 2340 − 126 = 2214 px on a 1080 × 2340 display, and sits at the bottom.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels - ScreenUtils.getNavigationBarHeight(context)
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // The dialog exists by onStart, so the key listener is attached here, again on every
        // start.
        setDialogKeyListener()
    }

    fun showError(message: String?, icon: Drawable?) {
        // A blank message clears both error forms; with an icon the message goes in a tooltip,
        // otherwise in the inline error text. In all three cases OK is re-enabled afterwards.
        if (message.isNullOrBlank()) {
            binding.pinErrorActv.visibility = View.INVISIBLE
            tooltip?.dismiss()
        } else if (icon != null) {
            binding.pinErrorActv.visibility = View.INVISIBLE
            showTooltip(message, icon)
        } else {
            binding.pinErrorActv.visibility = View.VISIBLE
            binding.pinErrorActv.text = message
            tooltip?.dismiss()
        }
        binding.okHtv.isEnabled = true
    }

    fun setLoading(isLoading: Boolean) {
        // While loading, both OK and the PIN field are disabled and the progress bar shows; ending
        // the load enables OK again whatever the input length.
        binding.okHtv.isEnabled = !isLoading
        binding.pinTil.isEnabled = !isLoading
        binding.progressBar.visibility = when {
            isLoading -> View.VISIBLE
            else -> View.GONE
        }
    }
}
