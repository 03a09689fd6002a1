/*
 * Describes one checkout payment-option widget, which holds an optional payment option, a string
 * key and an int view type, and can be cloned or sent through a Parcel. asWidget builds a new
 * instance from the option's data-class copy and then passes the current instance to copyFrom. The
 * parcel constructor reads the fields in the order writeToParcel writes them: presence flag,
 * option, key string, then view-type int.
 */
package com.elsavo.app.v2.widgets.hpcheckoutpaymentItem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.PaymentOption
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCheckoutPaymentItemWidgetConfig(
    val paymentOption: PaymentOption? = null,
    private val type: String = "HP_CHECKOUT_PAYMENT_ITEM",
    private val typeInt: Int = 5
) :
    HPWidgetConfig() {
    override fun asWidget(): HPWidgetConfig {
        // Only the payment option is passed on, so the new instance starts with the default type
        // and typeInt, and copyFrom then receives the original.
        return HPCheckoutPaymentItemWidgetConfig(paymentOption?.copy()).apply {
            copyFrom(this@HPCheckoutPaymentItemWidgetConfig)
        }
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    // A leading int flag marks whether a payment option follows
    private constructor(parcel: Parcel) : this(
        paymentOption = if (parcel.readInt() == 0) null else PaymentOption.CREATOR.createFromParcel(parcel),
        type = parcel.readString()!!,
        typeInt = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag writes no option data, and the parcel constructor reads that 0 and yields null
        // before it reads the type string.
        if (paymentOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentOption.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPCheckoutPaymentItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCheckoutPaymentItemWidgetConfig {
            return HPCheckoutPaymentItemWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPCheckoutPaymentItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
