/*
 * Holds one top-up option, made of a nullable amount plus tag, display text and free-form tracking
 * JSON, filled by Gson and passed between Android components as a Parcel. The writer and the
 * Parcel constructor share one order: amount flag and value, tag, display text, then the tracking
 * JSON as text.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class WalletTopUpRail(
    @SerializedName("Amount")
    var amount: Double? = null,
    @SerializedName("Tag")
    val tag:String? = null,
    @SerializedName("DisplayText")
    val displayText: String? = null,
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Double cannot carry null in the parcel, so a flag goes first: an amount of 50.0 writes
        // 1 then 50.0, and null writes only 0.
        if(amount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(amount!!)
        }
        parcel.writeString(tag)
        parcel.writeString(displayText)
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletTopUpRail> {
        override fun createFromParcel(parcel: Parcel): WalletTopUpRail {
            return WalletTopUpRail(parcel)
        }

        override fun newArray(size: Int): Array<WalletTopUpRail?> {
            return arrayOfNulls(size)
        }
    }
}
