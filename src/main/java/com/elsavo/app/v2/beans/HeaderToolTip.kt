/*
 * Holds a header tooltip's background colour, border and text, filled by Gson from the annotated
 * JSON keys and passed between Android components as a Parcelable. writeToParcel writes the three
 * fields in a fixed order and the Parcel constructor reads them back in that same order, so both
 * must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class HeaderToolTip(
    @SerializedName("BackgroundColor") val backgroundColor: ColorData? = null,
    @SerializedName("BorderData") val borderData: HPBorderData? = null,
    @SerializedName("Text") val text: TextData? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ColorData?,
        with(parcel) {
            if (readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel)
        },
        parcel.readSerializable() as TextData?,
    )

    override fun toString(): String =
        "HeaderToolTip(bgColor=$backgroundColor, borderData=$borderData, text=$text)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(backgroundColor)
        // HPBorderData writes no null marker of its own, so 0 stands for a missing border and 1
        // tells the constructor to pass the following bytes to HPBorderData's creator.
        if (borderData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HeaderToolTip> {
        override fun createFromParcel(parcel: Parcel): HeaderToolTip = HeaderToolTip(parcel)
        override fun newArray(size: Int): Array<HeaderToolTip?> = arrayOfNulls(size)
    }
}
