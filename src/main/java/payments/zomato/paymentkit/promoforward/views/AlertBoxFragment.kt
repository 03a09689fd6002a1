/*
 * Shows an alert dialog built from an AlertBoxData passed in the fragment arguments: a title, a
 * subtitle, an optional icon and up to two buttons. newInstance stores the data, onAttach finds
 * the listener, onCreate reads the data back, onCreateView inflates the layout and keeps its
 * views, and onActivityCreated fills them in. That last step needs both the data from onCreate and
 * the views from onCreateView, so it must run after both. Button clicks report to the listener and
 * then dismiss, and every dismissal reports onDialogDismiss.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.ui.image.ColorUtils
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.ui.android.iconFonts.IconFontTextView

class AlertBoxFragment : DialogFragment() {

    private var icon: IconFontTextView? = null
    private lateinit var alertBoxData: AlertBoxData
    private var title: PaymentsTextView? = null
    private var subtitle: PaymentsTextView? = null
    private var positiveButton: PaymentsButton? = null
    private var negativeButton: PaymentsButton? = null
    private var alertBoxListener: AlertBoxListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Dialog takes three quarters of the screen width
        val size = (resources.displayMetrics.widthPixels * 0.75).toInt()
        // On a 1080-pixel-wide screen this gives 810 pixels, while the height wraps the content.
        dialog?.window?.setLayout(size, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The flag is nullable, so null and false both leave the dialog's touch-outside setting
        // unchanged.
        if (alertBoxData.shouldCancelOnTouchOutside == true)
            dialog?.setCanceledOnTouchOutside(true)

        title?.text = alertBoxData.title
        subtitle?.text = alertBoxData.subtitle

        // A button row stays visible only when its data and its color are present and the button
        // view exists. For example, a title "Pay" with a null color sets the text but still hides
        // the row.
        var shouldHidePositive = true
        alertBoxData.positiveButtonData?.apply {
            // Inside apply, title and color resolve against the button data receiver before the
            // fragment's fields.
            positiveButton?.text = title
            color?.let {
                positiveButton?.let {
                    positiveButton!!.setTextColor(ColorUtils.parseColor(color))
                    shouldHidePositive = false
                }
            }
        }
        if (shouldHidePositive) {
            val positiveLl = requireView().findViewById<LinearLayout>(R.id.positive_button_ll)
            positiveLl.visibility = View.GONE
        }

        var shouldHideNegative = true
        alertBoxData.negativeButtonData?.apply {
            negativeButton?.text = title
            color?.let {
                negativeButton?.let {
                    negativeButton!!.setTextColor(ColorUtils.parseColor(color))
                    shouldHideNegative = false
                }
            }
        }
        if (shouldHideNegative) {
            val negativeLl = requireView().findViewById<LinearLayout>(R.id.negative_button_ll)
            negativeLl.visibility = View.GONE
        }

        alertBoxData.iconResource?.let {
            // An empty string is treated like null and leaves the icon as the layout defines it.
            if (it.isNotEmpty()) {
                icon?.visibility = View.VISIBLE
                icon?.text = it
            }
        }

        alertBoxData.iconColor?.apply {
            // The color is applied even when no icon text was set.
            icon?.setTextColor(ColorUtils.parseColor(this))
        }

        // The listener runs while the dialog is still showing. The dismiss that follows also
        // triggers onDismiss, so one click produces two callbacks.
        positiveButton?.setOnClickListener { alertBoxListener?.onPositiveClicked(dialog, alertBoxData); dismiss() }
        negativeButton?.setOnClickListener { alertBoxListener?.onNegativeClicked(dialog, alertBoxData); dismiss() }

        // The dimension is already converted to pixels, so COMPLEX_UNIT_PX keeps it from being
        // scaled a second time.
        negativeButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.payments_15sp))
        positiveButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.payments_15sp))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes priority over the host activity. If neither implements the
        // interface, the buttons only dismiss the dialog.
        alertBoxListener = (parentFragment as? AlertBoxListener) ?: (context as? AlertBoxListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The data is read from the arguments, so it is still available when the fragment is
            // recreated.
            alertBoxData = it.getSerializable(ALERT_BOX_DATA) as AlertBoxData
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.payments_alert_box_dialog, container, false)

        title = root.findViewById(R.id.title)
        subtitle = root.findViewById(R.id.subtitle)
        positiveButton = root.findViewById(R.id.positive_button)
        negativeButton = root.findViewById(R.id.negative_button)
        icon = root.findViewById(R.id.topIcon)

        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including those that follow a button click.
        alertBoxListener?.onDialogDismiss(alertBoxData)
    }

    /**
     * Callbacks receive the same AlertBoxData the dialog was built from, so the host can tell its
     * alerts apart.
     */
    interface AlertBoxListener {
        fun onPositiveClicked(dialog: Dialog?, alertBoxData: AlertBoxData)
        fun onNegativeClicked(dialog: Dialog?, alertBoxData: AlertBoxData)
        fun onDialogDismiss(alertBoxData: AlertBoxData)
    }

    companion object {
        const val TAG = "AlertBoxFragment"
        private const val ALERT_BOX_DATA = "alert_box_data"

        @JvmStatic
        fun newInstance(alertBoxData: AlertBoxData): AlertBoxFragment {
            val args = Bundle()
            args.putSerializable(ALERT_BOX_DATA, alertBoxData)
            val fragment = AlertBoxFragment()
            fragment.arguments = args
            // With this off, the back press does not close the dialog, so the buttons are the
            // normal way to leave it.
            fragment.isCancelable = false
            return fragment
        }
    }
}
