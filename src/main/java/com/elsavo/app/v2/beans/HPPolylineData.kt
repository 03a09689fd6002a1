/*
 * Describes a polyline by id, encoded path and color, parsed by Gson. Its fields pass through a
 * Parcel one by one in a fixed order that createFromParcel repeats.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class HPPolylineData(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("EncodedPath") val encodedPath: String? = null,
    @SerializedName("Color") val color: ColorData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(encodedPath)
            // The color goes through Java serialization, so ColorData must be Serializable.
            // Reading it back needs the cast below, and a null color comes back as null.
            writeSerializable(color)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPPolylineData> {
        override fun createFromParcel(parcel: Parcel): HPPolylineData {
            return HPPolylineData(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as ColorData?
            )
        }

        override fun newArray(size: Int): Array<HPPolylineData?> {
            return arrayOfNulls(size)
        }
    }
}
