/*
 * Holds a background colour, header text and header image that Gson fills from the
 * BackgroundColor, HeaderText and HeaderImage keys, and moves them across a Parcel by Java
 * serialization of each field. The Parcel constructor reads the three values back in the same
 * order that writeToParcel writes them, so a new field must be added at the same position in both
 * or every later value is cast to the wrong type.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class PlusHeader(
        @SerializedName("BackgroundColor")
        val backgroundColor: ColorData? = null,
        @SerializedName("HeaderText")
        val headerText: TextData? = null,
        @SerializedName("HeaderImage")
        val headerImage: ImageData? = null
) : Parcelable {
    /**
     * Each cast is to a nullable type because readSerializable gives back null for a field that
     * was written as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as ColorData?,
            parcel.readSerializable() as TextData?,
            parcel.readSerializable() as ImageData?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(backgroundColor)
        parcel.writeSerializable(headerText)
        parcel.writeSerializable(headerImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlusHeader> {
        override fun createFromParcel(parcel: Parcel): PlusHeader {
            return PlusHeader(parcel)
        }

        override fun newArray(size: Int): Array<PlusHeader?> {
            return arrayOfNulls(size)
        }
    }
}
