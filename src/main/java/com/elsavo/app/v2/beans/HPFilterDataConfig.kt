/*
 * Holds a filter's background colour and optional border, parsed by Gson and carried as a
 * Parcelable. The colour is written with writeSerializable and the border after a 0/1 presence
 * flag, and createFromParcel reads them back in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class HPFilterDataConfig(
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("BorderData")
    val borderData: HPBorderData? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(bgColor)

        if (borderData == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            borderData.writeToParcel(dest, flags);
        }
    }

    companion object CREATOR : Parcelable.Creator<HPFilterDataConfig> {
        override fun createFromParcel(parcel: Parcel): HPFilterDataConfig {
            return HPFilterDataConfig(
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<HPFilterDataConfig?> {
            return arrayOfNulls(size)
        }
    }
}
