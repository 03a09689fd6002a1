/*
 * Shows a read-only payment summary for one order, taken from a PaymentDetailsPOJO passed in the
 * launching intent under "payment_details_data". The POJO crosses the activity boundary as a
 * Parcelable, so its parcel constructor and writeToParcel must stay in step. onCreate puts the
 * order number in the header and asks the view model to turn the delivery and payment status into
 * a status value. It then writes each amount with the rupee symbol and formatPrice.
 */
package com.elsavo.app.v2.paymentdetails

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import databinding.PaymentDetailsBinding
import app.paymentstatus.PaymentStatusFragmentViewModel as PaymentDetailsVM
import res.LayoutIds
import res.StringRes
import app.elsavo.utilities.formatPrice

class ZaltaVanDetailsActivityV2 : BaseActivity2() {

    data class PaymentDetailsPOJO(
        val orderNo: String,
        val walletAmount: Double,
        val onlineAmount: Double,
        val offlineAmount: Double,
        val refundAmount: Double,
        val deliveryStatus: String,
        val paymentStatus: String
    ) : Parcelable {

        /**
         * Reads the fields in exactly the order writeToParcel writes them, and the non-null
         * assertions throw if any of the three strings was written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderNo)
            parcel.writeDouble(walletAmount)
            parcel.writeDouble(onlineAmount)
            parcel.writeDouble(offlineAmount)
            parcel.writeDouble(refundAmount)
            parcel.writeString(deliveryStatus)
            parcel.writeString(paymentStatus)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PaymentDetailsPOJO> {
            override fun createFromParcel(parcel: Parcel): PaymentDetailsPOJO = PaymentDetailsPOJO(parcel)

            override fun newArray(size: Int): Array<PaymentDetailsPOJO?> = arrayOfNulls(size)
        }
    }

    /**
     * Lazy, so the first access, in onCreate after super.onCreate, is what inflates the layout and
     * sets it as content.
     */
    private val binding: PaymentDetailsBinding
            by lazy { DataBindingUtil.setContentView<PaymentDetailsBinding>(this, LayoutIds.activity_payment_details) }
    private lateinit var viewModel: PaymentDetailsVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.iconImage.setOnClickListener {
            onBackPressed()
        }
        viewModel = ViewModelProvider(this)[PaymentDetailsVM::class.java]

        // Without this extra the whole block is skipped, and every view except the back icon keeps
        // its layout defaults.
        intent?.getParcelableExtra<PaymentDetailsPOJO>("payment_details_data")?.let {
            binding.headerTextHptv.text = "Payment details"
            binding.subHeaderTextHptv.text = it.orderNo
            val status = viewModel.getPaymentStatus(it.deliveryStatus, it.paymentStatus)

            // A null status from the view model hides the status view entirely.
            if(status != null)
            {
                binding.paymentStatusHppsv.visibility = View.VISIBLE
                binding.paymentStatusHppsv.setStatus(status)
            }
            else
            {
                binding.paymentStatusHppsv.visibility = View.GONE
            }
            binding.paymentBreakupHptv.text = "Payments break-up"
            val rupee = getString(StringRes.rupee_symbol)
            binding.walletValueHtv.text = "$rupee${it.walletAmount.formatPrice()}"
            binding.onlineValueHtv.text = "$rupee${it.onlineAmount.formatPrice()}"
            binding.offlineValueHtv.text = rupee + it.offlineAmount.formatPrice()
            binding.refundValueHtv.text = rupee + it.refundAmount.formatPrice()
            // The total adds only the wallet, online and offline amounts, and the refund is shown
            // but not subtracted. For example, wallet 50, online 100, offline 0 and refund 20 give
            // a total of 150 before formatting.
            binding.totalValueHtv.text =
                rupee + (it.walletAmount + it.onlineAmount + it.offlineAmount).formatPrice()
        }
    }

    companion object
}
