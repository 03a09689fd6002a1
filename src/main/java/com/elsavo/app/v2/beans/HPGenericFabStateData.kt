/*
 * Carries an optional image, text, background colour and border under the JSON keys given by
 * SerializedName, and can be sent through an Android Parcel. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them: three serialized values, then an int flag and,
 * if it is 1, the border's own parcel form.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData

data class HPGenericFabStateData(
    @SerializedName("Image")
    val image: ImageData? = null,
    @SerializedName("Text")
    val textData: HPTextData? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("Border")
    val border: HPBorderData? = null


) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ImageData?,
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as ColorData?,
        parcel.readInt().let { if (it == 0) null else HPBorderData.CREATOR.createFromParcel(parcel) }
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(image)
        parcel.writeSerializable(textData)
        parcel.writeSerializable(bgColor)

        // The border is a nested Parcelable, so a 0 marks null and a 1 is followed by its fields;
        // the constructor reads that flag before calling HPBorderData.CREATOR.
        if (border == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            border.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPGenericFabStateData> {
        override fun createFromParcel(parcel: Parcel): HPGenericFabStateData {
            return HPGenericFabStateData(parcel)
        }

        override fun newArray(size: Int): Array<HPGenericFabStateData?> {
            return arrayOfNulls(size)
        }
    }
}
