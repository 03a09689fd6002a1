/*
 * Holds the heading, image address, text and seven tracking parameter trees for two pages, each
 * page with display, dismiss and rating events and the second page also with submit. Gson fills
 * the object. writeToParcel turns each tree into JSON text, and the parcel constructor parses that
 * text back with JsonParser. All ten values must therefore be read in exactly the order they are
 * written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

class NPSData(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Text") val text: String? = null,
    @SerializedName("NPSPage1DisplayTrackingParams") val page1DisplayTrackingParams: JsonElement? = null,
    @SerializedName("NPSPage1DismissTrackingParams") val page1DismissTrackingParams: JsonElement? = null,
    @SerializedName("NPSPage1RatingTrackingParams") val page1RatingTrackingParams: JsonElement? = null,
    @SerializedName("NPSPage2DisplayTrackingParams") val page2DisplayTrackingParams: JsonElement? = null,
    @SerializedName("NPSPage2RatingTrackingParams") val page2RatingTrackingParams: JsonElement? = null,
    @SerializedName("NPSPage2DismissTrackingParams") val page2DismissTrackingParams: JsonElement? = null,
    @SerializedName("NPSPage2SubmitTrackingParams") val page2SubmitTrackingParams: JsonElement? = null

) : Parcelable {

    /**
     * The order is three plain strings, then the seven trees from page-one display through
     * page-two submit. A null string skips parsing and leaves the field null. Non-null text is
     * parsed back into a tree with the same content as the one written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) }
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(imageUrl)
        parcel.writeString(text)
        // Each tracking tree travels as its JSON text, which a Parcel can hold; a null tracking
        // value is stored as a null string and read back as null.
        parcel.writeString(page1DisplayTrackingParams?.toString())
        parcel.writeString(page1DismissTrackingParams?.toString())
        parcel.writeString(page1RatingTrackingParams?.toString())
        parcel.writeString(page2DisplayTrackingParams?.toString())
        parcel.writeString(page2RatingTrackingParams?.toString())
        parcel.writeString(page2DismissTrackingParams?.toString())
        // Submit is written last, matching the constructor's final parse.
        parcel.writeString(page2SubmitTrackingParams?.toString())

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NPSData> {

        override fun createFromParcel(parcel: Parcel): NPSData {
            return NPSData(parcel)
        }

        override fun newArray(size: Int): Array<NPSData?> {
            return arrayOfNulls(size)
        }
    }

}
