/*
 * Groups an image, title text, background colour and optional border, filled by Gson from the keys
 * shown and passed as a Parcelable. The three ui types travel through Java serialization. The
 * border is flagged and then written inline by OrderSchedulingBorderData, which in turn nests
 * RadiusParams, so a change to either nested layout must also be made in that type's CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class OrderSchedulingBottomInfoData(
    @SerializedName(value = "Image") val image: ImageData?,
    @SerializedName(value = "Title") val title: TextData? = null,
    @SerializedName(value = "BgColor") val bgColor: ColorData? = null,
    @SerializedName(value = "Border") val border: OrderSchedulingBorderData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(image)
        parcel.writeSerializable(title)
        parcel.writeSerializable(bgColor)
        // Presence flag before the nullable border
        border?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSchedulingBottomInfoData> {
        override fun createFromParcel(parcel: Parcel): OrderSchedulingBottomInfoData {
            // Reads follow the write order exactly, and the casts assume each serialized object
            // has its declared type. A 0 flag gives a null border and reads nothing further.
            return OrderSchedulingBottomInfoData(
                parcel.readSerializable() as ImageData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as ColorData?,
                parcel.readInt().let { if (it == 0) null else OrderSchedulingBorderData.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<OrderSchedulingBottomInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
