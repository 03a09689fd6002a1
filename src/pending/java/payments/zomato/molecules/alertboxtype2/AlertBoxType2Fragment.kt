package payments.zomato.molecules.alertboxtype2

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

import payments.zomato.ui.android.Dimens
import payments.zomato.ui.android.PaymentColors
import payments.zomato.ui.android.PaymentIds
import payments.zomato.ui.android.PaymentLayouts
import payments.zomato.ui.android.utils.CommonLib
import payments.zomato.ui.android.utils.ViewUtils

/**
 * A dialog fragment that displays an alert box with customizable messages.
 */
class AlertBoxType2Fragment internal constructor() : DialogFragment() {

    interface DismissListener {

        /**
         * @param alertBoxData The data object.
         */
        fun onDialogDismiss(alertBoxData: AlertBoxType2Data?)
    }

    private var data: AlertBoxType2Data? = null
    private lateinit var messageView: ZTextView
    private lateinit var iconView: ZIconFontTextView
    private var button: ZButton? = null
    private var borderApplied = false
    private var listener: DismissListener? = null
    private var container: ConstraintLayout? = null

    /**
     * Create an instance of this DialogFragment with the passed in parameters
     * @param data the data for configuration
     * @return the instance of this class
     */
    companion object {
        /**
         * Arguments go through a Bundle so the data survives the fragment being recreated.
         */
        fun newInstance(data: AlertBoxType2Data): AlertBoxType2Fragment =
            AlertBoxType2Fragment().apply {
                val args = Bundle()

                // This key must match the one read in onCreate.
                args.putSerializable("alert_box_type2_data", data)
                arguments = args
                // A null cancelable means back press and outside touch cannot dismiss the dialog.
                isCancelable = data.cancelable ?: false
            }
    }

    /**
     * Show the text on the button
     * @param text the message
     */
    private fun showButton(text: String) {
        button?.visibility = View.VISIBLE
        button?.text = text
    }

    /**
     * Sizes the dialog and fills the views from the data
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Width is 75% of the screen, e.g. 810px on a 1080px-wide display; height wraps the
        // content.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.75).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // borderApplied is set in onCreateView, which runs before this; a transparent window lets
        // the rounded background show.
        if (borderApplied) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        iconView.text = data?.iconText
        // The layout's icon color is kept unless one is given.
        if (data?.iconColor != null) {
            iconView.setTextColor(CommonLib.parseColorOrDefault(data?.iconColor))
        }
        messageView.text = data?.message

        // The button stays in its layout state unless buttonText is present.
        data?.buttonText?.let {
            showButton(it)
        }
    }

    /**
     * Uses the parent fragment, or else the context, as the listener if it implements [DismissListener]
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment wins even if it is not a listener, leaving no listener at all.
        listener = (parentFragment ?: context) as? DismissListener
    }

    /**
     * Get data passed in from the arguments
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Throws if the argument is missing or not AlertBoxType2Data; newInstance always sets
            // it.
            data = it.getSerializable("alert_box_type2_data") as AlertBoxType2Data
        }
    }

    /**
     * Get an instance of the view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(PaymentLayouts.alert_box_type2_fragment, container, false)
        messageView = view.findViewById(PaymentIds.message)
        iconView = view.findViewById(PaymentIds.icon)
        button = view.findViewById(PaymentIds.button)
        this.container = view.findViewById(PaymentIds.container)
        data?.textAppearance?.let {
            messageView.setTextAppearance(it)
        }
        if (data?.showBorder == true) {
            ViewUtils.setRoundedBackground(
                this.container, ContextCompat.getColor(requireContext(),
                    PaymentColors.alert_box_border), resources.getDimensionPixelSize(Dimens.alert_box_corner_radius)
            )
            borderApplied = true
        }
        // Outside-touch dismissal is turned on only when cancelable is true.
        if (data?.cancelable == true) {
            dialog?.setCanceledOnTouchOutside(true)
        }
        button?.setOnClickListener {
            // Dismissing ends in onDismiss, which notifies the listener.
            dismiss()
        }
        return view
    }

    /**
     * Notifies the listener when the dialog is dismissed
     * @param dialog the dialog that is being dismissed
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // data is null when no arguments were set.
        listener?.onDialogDismiss(data)
    }
}
