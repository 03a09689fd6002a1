/*
 * Holds the display fields for a placed-order header widget and moves them through Android Parcels
 * and into new instances. The Parcel constructor reads values in the same order writeToParcel
 * writes them, so any added or reordered field must change in both. asWidget builds a new instance
 * field by field, then calls copyFrom with the receiver.
 */
package com.elsavo.app.v2.widgets.hpplacedorderheaderitem

import android.os.Parcel
import android.os.Parcelable

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.OrderInfo
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPPlacedOrderHeaderItemWidgetConfig(
    val statusIcon: String? = null,
    val titleStr: String? = null,
    val statusStr: String? = null,
    val subtitleStr: String? = null,
    val infoStr: String? = null,
    val subCTA: CTA? = null,
    val listHeading: String? = null,
    val orderInfo: OrderInfo? = null,
    val type: String = "hp_placed_order_header_item",
    val typeInt: Int = 30
) : HPWidgetConfig() {

    /**
     * Reads follow writeToParcel's order exactly. For orderInfo, a leading int of 0 means nothing
     * more was written: takeIf turns it into null and no OrderInfo bytes are consumed. type is
     * read with !!, which throws if the parcel held null there.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(HPPlacedOrderHeaderItemWidgetConfig::class.java.classLoader),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { OrderInfo.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusIcon)
        parcel.writeString(titleStr)
        parcel.writeString(statusStr)
        parcel.writeString(subtitleStr)
        parcel.writeString(infoStr)
        parcel.writeParcelable(subCTA, flags)
        parcel.writeString(listHeading)
        // Presence flag the Parcel constructor checks before reading OrderInfo, since a null value
        // writes no bytes of its own.
        parcel.writeInt(if (orderInfo != null) 1 else 0)
        orderInfo?.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * type and typeInt are not passed, so the result always has the defaults even if the source
     * had others. Blank titleStr, statusStr and subtitleStr become null.
     */
    override fun asWidget(): HPWidgetConfig {
        // New instance keeps the default type and typeInt
        val config = HPPlacedOrderHeaderItemWidgetConfig(
                statusIcon = JsonUtils.copyString(statusIcon),
                titleStr = if (!titleStr.isNullOrBlank()) "" + titleStr else null,
                statusStr = if (!statusStr.isNullOrBlank()) "" + statusStr else null,
                subtitleStr = if (!subtitleStr.isNullOrBlank()) "" + subtitleStr else null,
                infoStr = JsonUtils.copyString(infoStr),
                subCTA = subCTA?.copy(),
                listHeading = JsonUtils.copyString(listHeading),
                // Deep copy through a JSON round trip
                orderInfo = orderInfo?.let {
                    // Any Gson failure is caught, and the copy gets a null orderInfo instead of
                    // throwing.
                    try {
                        val gson = GsonProvider.gson
                        gson.fromJson(gson.toJson(it), OrderInfo::class.java)
                    } catch (exp: Exception) {
                        null
                    }
                }
        )
        config.copyFrom(this)
        return config
    }

    override fun getUniqueKey(): String {
        // With the default type, every instance returns the same key.
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    /**
     * Lets Android rebuild instances and arrays of this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<HPPlacedOrderHeaderItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPPlacedOrderHeaderItemWidgetConfig {
            return HPPlacedOrderHeaderItemWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPPlacedOrderHeaderItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
