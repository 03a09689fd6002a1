/*
 * Pairs a heading text with an image for an accordion's body and parcels both through Java
 * serialization, text first. The JSON key Heading fills the property named title.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class HPAccordionContentData(
    @SerializedName("Heading") val title: TextData? = null,
    @SerializedName("Image") val image: ImageData? = null,
):Parcelable{
    /**
     * Reads the heading and then the image, the same order writeToParcel uses. Swapping either
     * side would hand each cast the other field's object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as ImageData?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(title)
        dest.writeSerializable(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPAccordionContentData> {
        override fun createFromParcel(parcel: Parcel): HPAccordionContentData {
            return HPAccordionContentData(parcel)
        }

        override fun newArray(size: Int): Array<HPAccordionContentData?> {
            return arrayOfNulls(size)
        }
    }
}
