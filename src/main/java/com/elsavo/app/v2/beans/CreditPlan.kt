package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

/**
 * One credit plan the outlet may choose: its id (sent back as the selected plan), whether it comes
 * selected, and the tracking values sent when it is chosen.
 */
data class CreditPlan(
    @SerializedName("PlanId")
    val planId: Int? = null,
    @SerializedName("WidgetData")
    val widgetData: Boolean? = null,
    @SerializedName("TrackingData")
    val trackingData: JsonElement? = null
) : Parcelable {

    /** planId and widgetData as tagged values (null kept), then trackingData as JSON text. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(planId)
        parcel.writeValue(widgetData)
        parcel.writeString(trackingData?.toString())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreditPlan> {
        override fun createFromParcel(parcel: Parcel): CreditPlan = CreditPlan(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readString()?.let { JsonParser.parseString(it) }
        )

        override fun newArray(size: Int): Array<CreditPlan?> = arrayOfNulls(size)
    }
}
