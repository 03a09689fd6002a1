/*
 * Describes one banner, with its image, headings, action and tracking data, as parsed by Gson, and
 * lets it cross a Parcel. Plain strings and TextData go in directly, JSON elements are written as
 * text and parsed back with JsonParser, and the nullable Int and ImpressionTrackingData each carry
 * a 0/1 flag first. writeToParcel and the private constructor walk the eleven fields in the same
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class Banner(
    @SerializedName("Image") val imageURL: String?,
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("SubHeading") val subHeading: String? = null,
    @SerializedName("ActionType") val actionType: String?,
    @SerializedName("HeadingV2") val headingV2: TextData? = null,
    @SerializedName("SubHeadingV2") val subHeadingV2: TextData? = null,
    @SerializedName("ActionData") val actionData: JsonElement?,
    @SerializedName("TrackingParams") val actionTrackingParams: JsonElement?,
    @SerializedName("CommercialName") val commercialName: String?,
    @SerializedName("Id") val bannerId: Int?,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {

    /** The listing's name for actionTrackingParams ("TrackingParams"). */
    val trackingParams: JsonElement? get() = actionTrackingParams


    /**
     * A null string read back stays null through ?.let, so a missing actionData or TrackingParams
     * returns as null, while a JsonNull written as the text null parses back to a JsonNull.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as TextData?,
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // Reached only when the flag just read was non-zero; a 0 flag yields null and reads
            // nothing more.
            ImpressionTrackingData.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageURL)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(actionType)
        parcel.writeSerializable(headingV2)
        parcel.writeSerializable(subHeadingV2)
        // These JSON fields travel as their text, which a Parcel can hold, so the two must stay in
        // matching slots.
        parcel.writeString(actionData?.toString())
        parcel.writeString(actionTrackingParams?.toString())
        parcel.writeString(commercialName)
        // A bannerId of 42 is written as 1 then 42, and null as a lone 0, which the constructor's
        // readInt check undoes.
        parcel.writeInt(if (bannerId != null) 1 else 0)
        bannerId?.let { parcel.writeInt(it) }
        parcel.writeInt(if (impressionTrackingData != null) 1 else 0)
        impressionTrackingData?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }
}
