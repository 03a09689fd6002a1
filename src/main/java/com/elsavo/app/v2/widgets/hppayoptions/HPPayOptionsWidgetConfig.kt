/*
 * Configures a widget that offers cash or online payment for an order amount, and builds the three
 * labels the widget shows. It parcels the optional amount along with the type key and view type.
 * The amount is written as a presence flag, followed by a double only when present, and
 * createFromParcel reads back in that order.
 */
package com.elsavo.app.v2.widgets.hppayoptions

import app.elsavo.utilities.formatPrice
import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPPayOptionsWidgetConfig(
    val orderAmount : Double? = null,
    private val type : String = "HP_PAY_OPTIONS_WIDGET",
    private val typeInt: Int = 97
) : HPWidgetConfig() {

    companion object CREATOR : Parcelable.Creator<HPPayOptionsWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPPayOptionsWidgetConfig {
            return HPPayOptionsWidgetConfig(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPPayOptionsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    // The copy falls back to the default type and view type
    override fun asWidget(): HPWidgetConfig {
        return HPPayOptionsWidgetConfig(orderAmount).also {
            it.copyFrom(this)
        }
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            if(orderAmount == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeDouble(orderAmount)
            }
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getPaymentTexts() : DeliveredPODInfo {
        // With an amount, the cash label puts formatPrice's result after the rupee sign. For
        // example, 250.0 gives "Pay ₹ ", then formatPrice(250.0), then " using cash". A null
        // amount falls back to "Pay using cash".
        return DeliveredPODInfo(orderAmount?.let { "Pay \u20b9 ${formatPrice(it)} using cash" } ?: "Pay using cash", "OR", "Pay online")
    }

    /**
     * Holds the cash label, the separator text and the online label, in that order.
     */
    data class DeliveredPODInfo(val cashText : String, val orText : String, val onlineText : String)
}
