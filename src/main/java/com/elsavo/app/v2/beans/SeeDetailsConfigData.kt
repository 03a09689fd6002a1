/*
 * Pairs raw JSON tracking metadata with an optional CTAAction, read by Gson and parcelled in the
 * order metadata, then action.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

/**
 * Gson accepts the action under either the "Action" key or the "action" key, and when both appear,
 * the last one read wins.
 */
data class SeeDetailsConfigData(
        @SerializedName(value = "TrackingMetaData") val trackingMetaData: JsonElement? = null,
        @SerializedName(value = "Action", alternate = ["action"]) val action: CTAAction? = null
) : Parcelable {
    /**
     * trackingMetaData comes back from its JSON text, and a null string gives null. The action is
     * read with this class's class loader.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()?.let { JsonParser.parseString(it) },
            parcel.readParcelable(SeeDetailsConfigData::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trackingMetaData?.toString())
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SeeDetailsConfigData(trackingMetaData=$trackingMetaData, action=$action)"
    }

    companion object CREATOR : Parcelable.Creator<SeeDetailsConfigData> {
        override fun createFromParcel(parcel: Parcel): SeeDetailsConfigData {
            return SeeDetailsConfigData(parcel)
        }

        override fun newArray(size: Int): Array<SeeDetailsConfigData?> {
            return arrayOfNulls(size)
        }
    }

}
