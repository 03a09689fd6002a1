/*
 * Holds one latitude/longitude vertex, the element type of the polygon list in PoiDetails, and
 * copies it across a Parcel by hand. Each coordinate is written as a presence int, followed by a
 * double only when the coordinate is set. A null coordinate therefore costs one int, and a set one
 * costs an int plus a double.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PolygonPoint(
        @SerializedName("Latitude")
        val latitude: Double? = null,
        @SerializedName("Longitude")
        val longitude: Double? = null
) : Parcelable {
    /**
     * PoiDetails calls this through CREATOR for each vertex in turn, so it must read exactly what
     * writeToParcel wrote, or every later vertex in the same parcel is misread.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it == 0) null else parcel.readDouble()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readDouble()
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolygonPoint> {
        override fun createFromParcel(parcel: Parcel): PolygonPoint {
            return PolygonPoint(parcel)
        }

        override fun newArray(size: Int): Array<PolygonPoint?> {
            return arrayOfNulls(size)
        }
    }
}
