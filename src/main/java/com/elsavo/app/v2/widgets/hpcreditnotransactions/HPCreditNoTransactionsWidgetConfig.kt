/*
 * Wraps an optional EmptyCycleInfo for a widget with view type 125 and key
 * HP_CREDIT_NO_TRANSACTION_WIDGET by default. asWidget returns a new instance holding a separate
 * EmptyCycleInfo object. The Parcel layout is a presence int, then the EmptyCycleInfo's own data,
 * then type and typeInt, and the reader must follow that exact order.
 */
package com.elsavo.app.v2.widgets.hpcreditnotransactions

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.EmptyCycleInfo
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCreditNoTransactionsWidgetConfig(
    val emptyCycleInfo: EmptyCycleInfo? = null,
    private val type: String = "HP_CREDIT_NO_TRANSACTION_WIDGET",
    private val typeInt: Int = 125
): HPWidgetConfig(){
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {
        val widgetConfig = HPCreditNoTransactionsWidgetConfig(
            // Deep copy through a JSON round trip; null when the copy fails
            emptyCycleInfo = emptyCycleInfo?.let {
                try {
                    val gson = GsonProvider.gson
                    gson.fromJson(gson.toJson(it), EmptyCycleInfo::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        )
        widgetConfig.copyFrom(this)
        return widgetConfig
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 marks a missing EmptyCycleInfo. A 1 is followed by whatever
        // EmptyCycleInfo.writeToParcel writes, and createFromParcel passes the Parcel at that same
        // position to EmptyCycleInfo.CREATOR.
        if (emptyCycleInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            emptyCycleInfo.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }
    companion object CREATOR : Parcelable.Creator<HPCreditNoTransactionsWidgetConfig> {
        /**
         * The presence int is read first so the EmptyCycleInfo data is consumed before type and
         * typeInt are read. readString()!! throws if the type slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): HPCreditNoTransactionsWidgetConfig {
            return HPCreditNoTransactionsWidgetConfig(
                if (parcel.readInt() == 0) null else EmptyCycleInfo.CREATOR.createFromParcel(parcel),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCreditNoTransactionsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
