/*
 * Holds an optional order number for a payment status widget. It writes that number to a Parcel
 * and reads it back as three values: the order number, the type key and the view type.
 * getUniqueKey and getViewType return the last two values, which default to fixed values.
 */
package com.elsavo.app.v2.widgets.hppaymentstatusordernumber

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPPayStatusOrderNumberWidgetConfig(
    var orderNo : String? = null,
    private val type : String = "hp_wallet_order_number",
    private val typeInt: Int = 48
) : HPWidgetConfig() {

    companion object CREATOR : Parcelable.Creator<HPPayStatusOrderNumberWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPPayStatusOrderNumberWidgetConfig {
            // Reads the values in the order writeToParcel writes them. The type string is asserted
            // non-null because the writer always stores a non-null String there.
            return HPPayStatusOrderNumberWidgetConfig(parcel.readString(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<HPPayStatusOrderNumberWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    // The copy falls back to the default type and view type
    override fun asWidget(): HPWidgetConfig = HPPayStatusOrderNumberWidgetConfig(orderNo).also { it.copyFrom(this)}

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(orderNo)
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
