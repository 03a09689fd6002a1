/*
 * Holds a heading, an image and an underline gradient for one text item, parsed from JSON under
 * the Gson key names and carried across components as a Parcel. All three fields are written with
 * writeSerializable and read back with readSerializable in the same order, so the write and read
 * lists must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class TextViewData(
        @SerializedName("Heading")
        val heading: TextData? = null,
        @SerializedName("Image")
        val image: ImageData? = null,
        @SerializedName("UnderlineGradient")
        val underlineGradient: GradientColorData? = null,
) : Parcelable {

    /** The flipper item's text, under the name the listing card reads. */
    val text: TextData? get() = heading

    /**
     * Casts each Serializable back to its declared type. The order must match writeToParcel, or a
     * cast fails at runtime.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as TextData?,
            parcel.readSerializable() as ImageData?,
            parcel.readSerializable() as GradientColorData?,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(heading)
        parcel.writeSerializable(image)
        parcel.writeSerializable(underlineGradient)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextViewData> {
        override fun createFromParcel(parcel: Parcel): com.elsavo.app.v2.beans.TextViewData {
            return TextViewData(parcel)
        }

        override fun newArray(size: Int): Array<com.elsavo.app.v2.beans.TextViewData?> {
            return arrayOfNulls(size)
        }
    }
}
