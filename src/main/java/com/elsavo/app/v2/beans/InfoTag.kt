/*
 * Describes a tag with an optional title, subtitle, image, background colour and border. It is
 * parceled in field order, and the Parcel constructor reads in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class InfoTag(
    @SerializedName("Title")
    val title: TextData? = null,
    @SerializedName("SubTitle")
    val subtitle: TextData? = null,
    @SerializedName("Image")
    val image: ImageData? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("Border")
    val border: HPBorderData? = null
): Parcelable {
    override fun toString(): String {
        return "InfoTag(title=$title, subtitle=$subtitle, image=$image, bgColor=$bgColor, borderData=$border)"
    }

    /**
     * The four UI data fields come back through readSerializable and are cast, so they must have
     * been written as Serializable values or null. The border follows behind a 0/1 presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as ImageData?,
        parcel.readSerializable() as ColorData?,
        if(parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(title)
        parcel.writeSerializable(subtitle)
        parcel.writeSerializable(image)
        parcel.writeSerializable(bgColor)
        if(border == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The border writes its own fields inline, without a class name, so the reader must
            // call HPBorderData.CREATOR directly rather than readParcelable.
            border.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoTag> {
        override fun createFromParcel(parcel: Parcel) = InfoTag(parcel)
        override fun newArray(size: Int): Array<InfoTag?> = arrayOfNulls(size)
    }
}
