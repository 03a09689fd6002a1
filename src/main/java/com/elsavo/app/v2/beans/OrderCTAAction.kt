package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

/**
 * actionData has no default value, so a direct constructor call must always pass it, even as null.
 */
data class OrderCTAAction(
    @SerializedName("ActionType")
    val actionType: String? = null,

    @SerializedName("ActionData")
    val actionData: JsonElement?,

    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null,

) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them: the action type string, then
     * actionData, then trackingParams. The JSON trees travel as their text, which a Parcel can
     * hold.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) })
                 {
    }

    /**
     * This order must match the parcel constructor, because changing one side shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(actionData?.toString())
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCTAAction> {
        override fun createFromParcel(parcel: Parcel): OrderCTAAction {
            return OrderCTAAction(parcel)
        }

        override fun newArray(size: Int): Array<OrderCTAAction?> {
            return arrayOfNulls(size)
        }
    }
}
