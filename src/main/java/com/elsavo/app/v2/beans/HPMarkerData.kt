/*
 * Holds one map marker parsed by Gson from keys such as "Id" and "Latitude", and lets it pass
 * through an Android Parcel. writeToParcel and createFromParcel must handle the fields in the same
 * order: id, type, latitude, longitude, icon image, then circle data. The nullable numbers and the
 * nested circle object are each preceded by an int flag, so the reader knows whether a value
 * follows.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

data class HPMarkerData(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Latitude") val latitude: Double? = null,
    @SerializedName("Longitude") val longitude: Double? = null,
    @SerializedName("Image") val iconImage: ImageData? = null,
    @SerializedName("CircleData") val circleData: HPMarkerCircleData? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HPMarkerData> {
        override fun createFromParcel(parcel: Parcel): HPMarkerData {
            return HPMarkerData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readSerializable() as ImageData?,
                if (parcel.readInt() == 0) null else HPMarkerCircleData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HPMarkerData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(type)
            // Writes 1 and then the value when it is present, or only 0 when it is null. For
            // example, latitude 12.5 is written as 1, 12.5, while a null latitude is written as
            // just 0, and createFromParcel then reads no double for it.
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(latitude)
            }
            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude)
            }
            // The image goes through Java serialization and is cast back to ImageData? on read.
            writeSerializable(iconImage)
            if (circleData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                circleData.writeToParcel(this, flags)
            }
        }
    }
}
