/*
 * Wraps optional RefundData for a refund widget, along with a fixed view type and key. RefundData
 * is written inline after a presence flag. createFromParcel reads the flag, then the data, then
 * type and typeInt, in that order.
 */
package com.elsavo.app.v2.widgets.hpordereditemrefund

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.RefundData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPOrderedItemEvleDexConfig(
        val refundData: RefundData?,
        private val type: String = "hp_ordered_item_refund_widget",
        private val typeInt: Int = 31
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig =
            HPOrderedItemEvleDexConfig(
                    refundData = refundData?.copy()
            ).also { widgetConfig ->
                widgetConfig.copyFrom(this)
            }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The let block returns Unit, which is non-null, so the elvis writeInt(0) runs only
            // when refundData is null. A present value writes 1 followed by its own fields.
            refundData?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPOrderedItemEvleDexConfig> {
        override fun createFromParcel(parcel: Parcel): HPOrderedItemEvleDexConfig {
            return HPOrderedItemEvleDexConfig(
                    refundData = parcel.readInt().let { if (it != 0) RefundData.createFromParcel(parcel) else null },
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPOrderedItemEvleDexConfig?> {
            return arrayOfNulls(size)
        }
    }
}
