/*
 * Holds an optional placed order for a widget keyed "hp_wallet_order_detail" with view type 47,
 * and moves it through a Parcel. getViewType and getUniqueKey return the stored typeInt and type,
 * so values read back from a Parcel replace the defaults.
 */
package com.elsavo.app.v2.widgets.hpwalletorderdetail

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.PaymentStatusPlacedOrder
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPWalletOrderDetailWidgetConfig(
    val order: PaymentStatusPlacedOrder? = null,
    val type: String = "hp_wallet_order_detail",
    val typeInt: Int = 47
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {
        return HPWalletOrderDetailWidgetConfig(order?.copy()).also {
            it.copyFrom(this)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 1 and then the order's fields, or just 0 when there is no order, followed by type and
     * typeInt; createFromParcel relies on this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        order?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPWalletOrderDetailWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPWalletOrderDetailWidgetConfig {
            val isNullOrder = parcel.readInt() == 0
            // The type string is asserted non-null with !!, which holds for a Parcel written by
            // writeToParcel because type is never null.
            return HPWalletOrderDetailWidgetConfig(
                if (isNullOrder) null else PaymentStatusPlacedOrder.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPWalletOrderDetailWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
