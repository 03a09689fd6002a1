/*
 * Describes an order call-to-action with text, an optional action and free-form tracking JSON from
 * Gson, and parcels all three.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class OrderCTA(
    @SerializedName("Text")
    val text:String?,
    @SerializedName("Action")
    val action:OrderCTAAction? = null,
    @SerializedName("TrackingParams")
    val trackingParams:JsonElement? = null
):Parcelable{
    /**
     * The tracking JSON is stored as a string and reparsed with JsonParser. A null string leaves
     * trackingParams null, while a JSON null element is written as the text "null" and comes back
     * as a JsonNull.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else OrderCTAAction.CREATOR.createFromParcel(parcel) },
        parcel.readString()?.let { JsonParser.parseString(it) }) {
    }

    override fun writeToParcel(parcel: Parcel, writeFlags: Int) {
        parcel.writeString(text)
        // The action uses the same 0/1 presence flag, followed by its own fields.
        action.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1) ; it.writeToParcel(parcel, writeFlags) } }
        // Written last as its JSON text and parsed back last.
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCTA> {
        override fun createFromParcel(parcel: Parcel): OrderCTA {
            return OrderCTA(parcel)
        }

        override fun newArray(size: Int): Array<OrderCTA?> {
            return arrayOfNulls(size)
        }
    }
}
