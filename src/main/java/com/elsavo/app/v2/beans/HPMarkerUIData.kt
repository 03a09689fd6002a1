/*
 * Carries a marker ready for drawing: a map position, a rendered Bitmap and optional circle data.
 * These are parcelled in the order id, type, position, bitmap, then a flagged circle. Unlike
 * HPMarkerData it has no Gson names, and position and circleData can be reassigned after creation.
 */
package com.elsavo.app.v2.beans

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class HPMarkerUIData(
    val id: String? = null,
    val type: String? = null,
    var position: LatLng,
    val bitmap: Bitmap,
    var circleData: HPMarkerCircleData? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HPMarkerUIData> {
        override fun createFromParcel(parcel: Parcel): HPMarkerUIData {
            // position and bitmap are non-null, so if readParcelable returns null the !! throws
            // rather than building the object.
            return HPMarkerUIData(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(HPMarkerUIData::class.java.classLoader)!!,
                parcel.readParcelable(HPMarkerUIData::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else HPMarkerCircleData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HPMarkerUIData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(type)
            writeParcelable(position, flags)
            writeParcelable(bitmap, flags)
            if (circleData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                circleData?.writeToParcel(this, flags)
            }
        }
    }
}
