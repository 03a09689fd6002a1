package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, which also gives the class a no-argument constructor. actionData
 * is a var, so it can be replaced after parsing.
 */
data class CTAAction(
    @SerializedName("ActionType") val actionType: String? = null,
    @SerializedName("ActionData") var actionData: JsonElement? = null,
    @SerializedName("TrackingParams") val trackingParams: JsonElement? = null,
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. Reordering either side shifts
     * every later read onto the wrong field. The JSON trees travel as their text, which a
     * Parcel can hold.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionType)
        dest.writeString(actionData?.toString())
        dest.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CTAAction> {
        override fun createFromParcel(parcel: Parcel): CTAAction = CTAAction(parcel)
        override fun newArray(size: Int): Array<CTAAction?> = arrayOfNulls(size)
    }
}
