package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * ActionData and TrackingParams stay untyped JSON trees, so any payload shape parses without a
 * dedicated class.
 */
data class CTAAction(
    @SerializedName("ActionType")
    val actionType: String? = null,

    @SerializedName("ActionData")
    val actionData: JsonElement? = null,

    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null
): Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them: action type, then action data,
     * then tracking params. Changing the order on either side mixes them up.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(CTAAction::class.java.getClassLoader()) as JsonElement?,
        parcel.readValue(CTAAction::class.java.getClassLoader()) as JsonElement?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeValue(actionData)
        parcel.writeValue(trackingParams)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CTAAction> {
        override fun createFromParcel(parcel: Parcel): CTAAction {
            return CTAAction(parcel)
        }

        override fun newArray(size: Int): Array<CTAAction?> {
            return arrayOfNulls(size)
        }
    }
}
