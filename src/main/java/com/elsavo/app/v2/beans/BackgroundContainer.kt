/*
 * Holds a background container's border, color and text for the UI and passes them through a
 * Parcel. The border uses the 0/1 presence flag followed by its own writeToParcel, while color and
 * text go through writeSerializable; the private constructor reads these three slots in the same
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class BackgroundContainer(
    @SerializedName("BorderData") val borderData: HPBorderData? = null,
    @SerializedName("BackgroundColor") val backgroundColor: ColorData? = null,
    @SerializedName("Text") val text: TextData? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as ColorData?,
        parcel.readSerializable() as TextData?,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (borderData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        // readSerializable in the constructor returns null for a null written here, so these two
        // slots need no separate flag.
        parcel.writeSerializable(backgroundColor)
        parcel.writeSerializable(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackgroundContainer> {
        override fun createFromParcel(parcel: Parcel): BackgroundContainer {
            return BackgroundContainer(parcel)
        }

        override fun newArray(size: Int): Array<BackgroundContainer?> {
            return arrayOfNulls(size)
        }
    }
}
