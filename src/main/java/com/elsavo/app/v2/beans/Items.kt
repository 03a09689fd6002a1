/*
 * Carries one styled display item (colours, text, gradient stops and an image path), parsed by
 * Gson and sent through Parcels. Fields are written and read strictly in constructor order, so the
 * reader's positional arguments must line up with the writes.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Items(
    @SerializedName("BgColor")
    val bgColor: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("BorderColor")
    val borderColor: String? = null,
    @SerializedName("Gradient")
    val gradient: List<String>? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(bgColor)
            writeString(textColor)
            writeString(text)
            writeString(borderColor)
            // writeStringList writes a length prefix, or a null marker, which
            // createStringArrayList reads back, so a null gradient returns as null and an empty
            // one as an empty list.
            writeStringList(gradient)
            writeString(imagePath)
        }
    }

    companion object CREATOR : Parcelable.Creator<Items> {
        override fun createFromParcel(parcel: Parcel): Items {
            return Items(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Items?> {
            return arrayOfNulls(size)
        }
    }
}
