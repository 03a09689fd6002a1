/*
 * Describes a bottom block with a border, background colour, heading and primary CTA from Gson,
 * parcelled in that order. It is a plain class rather than a data class, so it compares by
 * identity and has no generated copy.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

class BottomContainer(
    @SerializedName("BorderData")
    val borderData: HPBorderData? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: ColorData? = null,
    @SerializedName("Heading")
    val heading: TextData? = null,
    @SerializedName("PrimaryCta")
    val primaryCta: CTA? = null
) : Parcelable {
    /**
     * ColorData and TextData go through Java serialization, so the readSerializable casts must
     * stay nullable for fields written as null. The border uses a 0/1 flag and the CTA uses
     * readParcelable.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as ColorData?,
        parcel.readSerializable() as TextData?,
        parcel.readParcelable(BottomContainer::class.java.classLoader)
    ) {
    }

    /**
     * The order here must match the constructor: the flag and border, then colour, heading and
     * CTA.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (borderData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(backgroundColor)
        parcel.writeSerializable(heading)
        parcel.writeParcelable(primaryCta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomContainer> {
        override fun createFromParcel(parcel: Parcel): BottomContainer {
            return BottomContainer(parcel)
        }

        override fun newArray(size: Int): Array<BottomContainer?> {
            return arrayOfNulls(size)
        }
    }
}
