/*
 * Describes a checkout payment header widget that holds only a string key and an int view type.
 * asWidget makes a fresh instance and passes the current one to copyFrom, and the parcel code
 * moves the two fields string first.
 */
package com.elsavo.app.v2.widgets.hpcheckoutpaymentheader

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCheckoutPaymentHeaderWidgetConfig(
    private val type: String = "hp_checkout_payment_header_widget",
    private val typeInt: Int = 79
) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {
        // The no-argument call uses the default key and view type, so a different type on this
        // instance is not carried into the copy.
        return HPCheckoutPaymentHeaderWidgetConfig().apply {
            copyFrom(this@HPCheckoutPaymentHeaderWidgetConfig)
        }
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    /**
     * readString is asserted non-null because writeToParcel writes the non-null type first, and a
     * parcel holding null there throws.
     */
    private constructor(parcel: Parcel) : this(
        type = parcel.readString()!!,
        typeInt = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPCheckoutPaymentHeaderWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCheckoutPaymentHeaderWidgetConfig {
            return HPCheckoutPaymentHeaderWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPCheckoutPaymentHeaderWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
