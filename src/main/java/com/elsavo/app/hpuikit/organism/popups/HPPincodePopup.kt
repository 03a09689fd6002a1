/*
 * Shows a bottom-anchored dialog that asks for a six-character pin code, with an optional header,
 * sub-headers, icon and OK and cancel buttons. The companion show packs the texts into the
 * argument bundle and sets the icon and callbacks directly on the new fragment. onCreateView
 * inflates the binding, onActivityCreated fills or hides each view from the arguments and wires
 * the text watcher and buttons, and onStart sizes the window and attaches the back-key handler.
 * Each edit disables OK and clears the error, and a six-character entry fires onPincodeComplete.
 * The caller then answers through showError or setLoading, which turn OK back on.
 */
package com.elsavo.app.hpuikit.organism.popups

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
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.ConstraintIds
import com.elsavo.app.hpuikit.DrawableIds
import com.elsavo.app.hpuikit.FontIds
import com.elsavo.app.hpuikit.AnimationStyles
import com.elsavo.app.hpuikit.HPConstraintSet
import com.elsavo.app.hpuikit.ScreenUtils
import app.ui.binding.ViewHpPincodePopUpBinding
import com.elsavo.app.hpuikit.organism.HPTooltip
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HPPincodePopup: DialogFragment() {

    private lateinit var binding: ViewHpPincodePopUpBinding
    /**
     * The callbacks and the icon are assigned by show on the instance itself, not put in the
     * arguments, so they exist only on the object that show created.
     */
    private var onPincodeComplete: ((String) -> Unit)? = null
    private var onOkClicked: ((String) -> Unit)? = null
    private var onCancelClicked: (() -> Unit)? = null
    private var onDismissed: (() -> Unit)? = null
    private var icon: Drawable? = null
    /**
     * Holds the tooltip currently shown, if any. It is dismissed before a new one is created, on
     * every edit, and whenever showError clears the error or shows it inline.
     */
    private var tooltip: HPTooltip.Popup? = null

    companion object {
        /**
         * One tag serves both to find an earlier popup and to add the new one, so show can replace
         * whatever is already there.
         */
        private val TAG = HPPincodePopup::class.java.canonicalName

        fun getTag(): String {
            return TAG
        }

        fun show(
            activity: AppCompatActivity?,
            header: String?,
            icon: Drawable?,
            iconUrl: String?,
            subHeader: String?,
            subHeaderOne: String?,
            subHeaderTwo: String?,
            pinCodeHint: String?,
            isSoftUpdate: Boolean,
            okCtaText: String?,
            cancelCtaText: String?,
            onPincodeComplete: ((String) -> Unit)?,
            onOkClicked: ((String) -> Unit)?,
            onCancelClicked: (() -> Unit)?,
            onDismissed: (() -> Unit)?,
        ) {
            if (activity == null) return
            // Removing the old popup and adding the new one happen in the same transaction, so
            // only one popup is left under this tag.
            val transaction = activity.supportFragmentManager?.beginTransaction() ?: return
            val imagePopup = activity.supportFragmentManager.findFragmentByTag(getTag())
            if (imagePopup != null) {
                transaction.remove(imagePopup)
            }
            val popup = HPPincodePopup()
            val bundle = Bundle()
            bundle.putString("type_message_header", header)
            bundle.putString("type_message_sub_header", subHeader)
            bundle.putString("type_message_sub_header_one", subHeaderOne)
            bundle.putString("type_message_sub_header_two", subHeaderTwo)
            bundle.putString("type_message_pin_code_hint", pinCodeHint)
            bundle.putString("type_message_icon", iconUrl)
            bundle.putBoolean("type_message_is_soft_update", isSoftUpdate)
            bundle.putString("type_message_ok_cta_text", okCtaText)
            bundle.putString("type_message_cancel_cta_text", cancelCtaText)
            popup.arguments = bundle
            popup.icon = icon
            popup.onPincodeComplete = onPincodeComplete
            popup.onOkClicked = onOkClicked
            popup.onCancelClicked = onCancelClicked
            popup.onDismissed = onDismissed
            popup.show(transaction, getTag())
        }
    }

    // Back key is consumed; on a soft update it also closes the host activity.
    private fun attachKeyListener() {
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (arguments?.getBoolean("type_message_is_soft_update") == true) {
                    activity?.finish()
                }
                true
            } else false
        }
    }

    /**
     * Runs after every text change. Disabling OK and hiding the error here means an error from the
     * last attempt never outlives an edit. Only a length of exactly 6 fires the callback: typing
     * the 6th digit fires it, and deleting back to 5 does not.
     */
    private fun handlePincodeInput(pincode: String?) {
        binding.okHtv.isEnabled = false
        binding.pinErrorActv.visibility = View.INVISIBLE

        tooltip?.dismiss()
        if (pincode != null && pincode.length == 6) {
            onPincodeComplete?.invoke(pincode)
        }
    }

    private fun showTooltip(message: String?, icon: Drawable) {
        // requireActivity throws once the fragment is detached, so a missing or finishing activity
        // skips the tooltip entirely.
        if (activity == null || (activity != null && requireActivity().isFinishing)) return
        tooltip?.dismiss()
        tooltip = HPTooltip.create(requireActivity(), binding.middleCl, binding.pincodeTooltipView)
            .dismissOnClick(true)
            .autoDismiss(false, 1000L)
            .padding(40, 10, 40, 10)
            .arrowWidth(20)
            .arrowHeight(25)
            .margin(5)
            .border(Color.parseColor("#EBEBEB"), 2f)
            .arrowAlignment(HPTooltip.ArrowAlignment.CENTER)
            .cornerRadius(20)
            .backgroundColor(Color.WHITE)
            .textColor(Color.parseColor("#363636"))
            .textSize(2, 13f)
            .typeface(ResourcesCompat.getFont(requireActivity(), FontIds.tooltipFont))
            .position(HPTooltip.Position.TOP)
            .icon(icon)
            .withShadow(true)
            .text(message)
            .show()
    }

    /**
     * A blank message clears both forms of error. Otherwise, a non-null icon puts the message in a
     * tooltip and a null icon puts it in the inline text. For example, showError("Wrong pin",
     * null) shows the inline text and drops any tooltip.
     */
    fun showError(message: String?, icon: Drawable?) {
        if (message.isNullOrBlank()) {
            binding.pinErrorActv.visibility = View.INVISIBLE
            tooltip?.dismiss()
        } else {
            if (icon != null) {
                binding.pinErrorActv.visibility = View.INVISIBLE
                showTooltip(message, icon)
            } else {
                binding.pinErrorActv.visibility = View.VISIBLE
                binding.pinErrorActv.text = message
                tooltip?.dismiss()
            }
        }
        // Every branch ends here, so even a blank message re-enables OK after handlePincodeInput
        // disabled it.
        binding.okHtv.isEnabled = true
    }

    /**
     * setLoading(false) enables OK whatever the current length, so the OK handler has to check for
     * six characters itself.
     */
    fun setLoading(isLoading: Boolean) {
        binding.okHtv.isEnabled = !isLoading
        binding.pinTil.isEnabled = !isLoading
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window is made transparent and cannot be cancelled by an outside touch, so it closes
        // only through dismiss.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.dialogAnimation
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        if (activity == null) return

        val activity = requireActivity()

        val screenWidth = ScreenUtils.getScreenWidth(activity)
        val screenHeight = ScreenUtils.getScreenHeight(activity)

        binding.apply {
            // Top padding is 12% of the screen height; on a 2000 px screen that is 240 px.
            formContainer.setPadding(0, (screenHeight * 0.12).toInt(), 0, 0)

            // The header pattern, repeated for each text below: a non-null argument is shown, even
            // when empty, and a missing one hides the view.
            getArguments()?.getString("type_message_header")?.let {
                headerHtv.text = it
                headerCl.visibility = View.VISIBLE
            } ?: run {
                headerCl.visibility = View.GONE
            }

            // Each side margin is 40% of the screen width. With a 1080 px width each margin is 432
            // px, so the two together take 80% of the width.
            val finalWidth = (screenWidth * 0.4).toInt()
            val constraintSet = HPConstraintSet()
            constraintSet.cloneFrom(middleCl)
            constraintSet.invokeWithValue(ConstraintIds.contentView) {
                constraintSet.setStartMargin(it, finalWidth)
                constraintSet.setEndMargin(it, finalWidth)
                constraintSet.connectTopToBottom(it, ConstraintIds.topAnchor)
                constraintSet.connectStartToStart(it, 0)
                constraintSet.connectEndToEnd(it, 0)
            }
            constraintSet.applyToLayout(middleCl)

            getArguments()?.getString("type_message_sub_header")?.let {
                ViewUtils2.setFormattedText(descriptionHtv, it)
                descriptionHtv.visibility = View.VISIBLE
            } ?: run {
                descriptionHtv.visibility = View.GONE
            }

            // A drawable passed to show takes priority over the URL. A URL is loaded with the
            // default placeholder, and with neither one the icon view is hidden.
            icon?.let {
                iconHiv.visibility = View.VISIBLE
                Glide.with(requireContext()).load(it).into(iconHiv)
            } ?: run {
                getArguments()?.getString("type_message_icon")?.let { url ->
                    iconHiv.visibility = View.VISIBLE
                    Glide.with(requireContext()).load(url).placeholder(DrawableIds.defaultIcon).into(iconHiv)?: run {
                        iconHiv.visibility = View.GONE
                    }
                } ?: run {
                    iconHiv.visibility = View.GONE
                }
            }

            getArguments()?.getString("type_message_sub_header_one")?.let {
                ViewUtils2.setFormattedText(subHeaderOneHtv, it)
                subHeaderOneHtv.visibility = View.VISIBLE
            } ?: run {
                subHeaderOneHtv.visibility = View.GONE
            }

            getArguments()?.getString("type_message_sub_header_two")?.let {
                ViewUtils2.setFormattedText(subHeaderTwoHtv, it)
                subHeaderTwoHtv.visibility = View.VISIBLE
            } ?: run {
                subHeaderTwoHtv.visibility = View.GONE
            }

            // A missing hint argument becomes an empty hint.
            pinTil.hint = getArguments()?.getString("type_message_pin_code_hint") ?: ""
            // Only afterTextChanged does work; it hands the full text to handlePincodeInput.
            pinTiet.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) { }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) { }

                override fun afterTextChanged(s: Editable?) {
                    handlePincodeInput(s?.toString())
                }

            })

            pinErrorActv.visibility = View.INVISIBLE

            // OK is shown only for non-blank text and starts disabled. It stays disabled until
            // showError or setLoading(false) enables it.
            getArguments()?.getString("type_message_ok_cta_text")?.let {
                if (it.isNotBlank()) {
                    okHtv.visibility = View.VISIBLE
                    okHtv.text = it
                    okHtv.isEnabled = false
                } else {
                    okHtv.visibility = View.GONE
                }
            } ?: run {
                okHtv.visibility = View.GONE
            }

            val isSoftUpdate = getArguments()?.getBoolean("type_message_is_soft_update")
            val cancelCtaText = arguments?.getString("type_message_cancel_cta_text")
            // Cancel appears only for a soft update with non-blank text, so otherwise the popup
            // has no built-in way to close.
            if (isSoftUpdate == true && !cancelCtaText.isNullOrBlank()) {
                cancelHtv.visibility = View.VISIBLE
                cancelHtv.text = cancelCtaText
            } else {
                cancelHtv.visibility = View.GONE
            }

            okHtv.setOnClickListener {
                val pincode = pinTiet.text?.toString()
                // This repeats the length check because OK can be enabled while the input has
                // fewer than 6 characters.
                if (pincode != null && pincode.length == 6) {
                    onOkClicked?.invoke(pincode)
                }
            }

            cancelHtv.setOnClickListener {
                // Because onDismiss forwards to onDismissed, pressing cancel leads to both
                // onDismissed and onCancelClicked running.
                dismiss()
                onCancelClicked?.invoke()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned only here. showError, setLoading or handlePincodeInput called before
        // this point throw, because the lateinit field is still unset.
        binding = ViewHpPincodePopUpBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val deviceWidth: Int = metrics.widthPixels
        // The window height is the display height minus the status bar. For example, 2400 px minus
        // a 100 px status bar gives 2300 px, which is then aligned to the bottom.
        val deviceHeight: Int = metrics.heightPixels - ScreenUtils.getStatusBarHeight(context)
        dialog?.window?.setLayout(deviceWidth, deviceHeight)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // The listener is attached in onStart, when the dialog object exists, replacing the one
        // from any earlier start.
        attachKeyListener()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, whether it comes from cancel, from a caller, or from show
        // replacing the popup.
        onDismissed?.invoke()
    }
}
