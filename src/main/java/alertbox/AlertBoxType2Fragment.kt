/*
 * Shows a dialog with an icon, a message and an optional dismiss button, all set by one
 * AlertBoxType2Data. create stores the data in the arguments and sets cancelability, and onCreate
 * reads it back. onCreateView binds the views and applies text style, border and outside-touch
 * cancelling, and onActivityCreated then sizes the window and fills in the icon, message and
 * button text. The borderApplied flag carries the border decision from onCreateView to
 * onActivityCreated. Dismissal by the button or by cancelling ends in onDismiss, which hands the
 * data to a listener found on the parent fragment or host.
 */
package alertbox

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.core.content.ContextCompat as ContextColors
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.ui.android.iconFonts.IconFontTextView
import uiresources.ColorResources
import uiresources.DimenResources
import uiresources.IdResources
import uiresources.LayoutResources
import app.ui.image.ColorUtils.parseColor
import viewutils.setBorder

class AlertBoxType2Fragment : DialogFragment() {

    private lateinit var messageView: PaymentsTextView
    private lateinit var iconView: IconFontTextView
    private var button: PaymentsButton? = null
    private var container: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var data: AlertBoxType2Data? = null
    /**
     * Set only when onCreateView draws the border, and read in onActivityCreated to make the
     * window background transparent.
     */
    private var borderApplied = false
    private var listener: OnDialogDismissListener? = null

    interface OnDialogDismissListener {
        fun onDialogDismiss(data: AlertBoxType2Data?)
    }

    companion object Factory {
        /**
         * A missing cancelable flag counts as false, so the dialog then ignores back presses and
         * outside taps.
         */
        fun create(data: AlertBoxType2Data) = AlertBoxType2Fragment().apply {
            arguments = Bundle().also { it.putSerializable("alert_box_type2_data", data) }
            this.isCancelable = data.cancelable ?: false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host context, and if the chosen one
        // doesn't implement the interface, listener stays null and dismissals report to no one.
        listener = (parentFragment ?: context) as? OnDialogDismissListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            data = args.getSerializable("alert_box_type2_data") as AlertBoxType2Data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutResources.alertBoxType2, container, false)
        messageView = view.findViewById(IdResources.message)
        iconView = view.findViewById(IdResources.icon)
        button = view.findViewById(IdResources.button)
        this.container =
            view.findViewById(IdResources.container)

        data?.textAppearance?.let {
            messageView.setTextAppearance(it)
        }

        data?.borderVisible?.takeIf { it }?.let {
            this.container.setBorder(
                ContextColors.getColor(requireContext(), ColorResources.borderColor),
                resources.getDimensionPixelSize(DimenResources.borderWidth)
            )
            borderApplied = true
        }
        data?.cancelable?.takeIf { it }?.let {
            dialog?.setCanceledOnTouchOutside(true)
        }
        // Dismissing here reaches onDismiss, so the listener hears about button taps too.
        button?.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val metrics = resources.displayMetrics
        // The dialog takes three quarters of the screen width, e.g. 1080 px gives 810 px, and its
        // height follows the content.
        val width = (metrics.widthPixels * 0.75).toInt()

        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        if (borderApplied) dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        iconView.text = data?.icon
        data?.iconColor?.let {
            iconView.setTextColor(parseColor(it))
        }
        messageView.text = data?.message
        data?.buttonText?.let {
            button?.showButton(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDialogDismiss(data)
    }

    private fun PaymentsButton.showButton(text: String) {
        this.visibility = View.VISIBLE
        this.text = text
    }
}
