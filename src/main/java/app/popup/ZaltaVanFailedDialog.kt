/*
 * Shows a payment-failure bottom sheet from a PaymentFailedData read back out of its arguments,
 * and routes its two buttons to a PaymentFailedListener. newInstance is the way in: it puts the
 * data in the argument Bundle and the listener in a plain field. onViewCreated then fills the
 * title, icon, both subtitle rows and both buttons from them.
 */
package app.popup

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetFragment
import app.databinding.FrameItemBinding
import app.R
import kotlinx.android.parcel.Parcelize

private const val PAYMENT_FAILED_DATA_KEY = "PAYMENT_FAILED_DATA_KEY"

/**
 * The failed-payment pop-up: the title, icon and two lines of its data, a retry and a choice of
 * another method, each told to the listener after the pop-up closes.
 */
class ZaltaVanFailedDialog : BaseBottomSheetFragment() {

    @Parcelize
    data class PaymentFailedData(
        val title: String?,
        val icon: Int,
        val subtitle1: String?,
        val subtitle2: String?
    ) : Parcelable

    interface PaymentFailedListener {
        fun onRetry()
        fun onChooseAnother()
    }

    companion object {
        val TAG: String = ZaltaVanFailedDialog::class.java.canonicalName!!

        /** The listener is kept in a field only: a pop-up that the system recreates just closes. */
        fun newInstance(data: PaymentFailedData?, listener: PaymentFailedListener?): ZaltaVanFailedDialog {
            val dialog = ZaltaVanFailedDialog()
            // A null data is stored too; onViewCreated then reads null, so the title is cleared
            // and the icon is left unset.
            dialog.arguments = Bundle().apply { putParcelable(PAYMENT_FAILED_DATA_KEY, data) }
            dialog.listener = listener
            return dialog
        }
    }

    private lateinit var binding: FrameItemBinding
    private var listener: PaymentFailedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrameItemBinding.inflate(inflateWithTheme(inflater))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getParcelable<PaymentFailedData>(PAYMENT_FAILED_DATA_KEY)
        binding.textView.text = data?.title
        // icon is a non-null Int, so the let is skipped only when data itself is null.
        data?.icon?.let { binding.imageView.setImageResource(it) }
        // The second argument is false for a missing or blank subtitle, and the same check is made
        // for subtitle2 below.
        binding.frameItem.primaryIcon.bindText(data?.subtitle1, !data?.subtitle1.isNullOrBlank())
        binding.frameItem.secondaryIcon.bindText(data?.subtitle2, !data?.subtitle2.isNullOrBlank())
        binding.firstIcon.bindText(getString(R.string.retry), true)
        binding.firstIcon.setOnClickListener {
            // Both handlers call dismiss() before the listener, so the listener's work starts
            // after the sheet has been told to close.
            dismiss()
            listener?.onRetry()
        }
        binding.lastIcon.bindText(getString(R.string.payments_change_payment_method), true)
        binding.lastIcon.setOnClickListener {
            dismiss()
            listener?.onChooseAnother()
        }
    }
}
