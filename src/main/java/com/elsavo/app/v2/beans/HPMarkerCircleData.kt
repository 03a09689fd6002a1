/*
 * Holds the optional geofence radius, background colour and border for a marker circle, filled
 * from JSON by Gson. The radius and border go into the Parcel as a presence flag plus payload. The
 * colour goes through Java serialization, which marks null by itself. createFromParcel reads the
 * three back in the order they were written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

class HPMarkerCircleData(
    @SerializedName("GeofenceRadius")
    val geofenceRadius: Int? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("Border")
    val border: HPBorderData? = null,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPMarkerCircleData) return false

        if (geofenceRadius != other.geofenceRadius) return false
        if (bgColor != other.bgColor) return false
        if (border != other.border) return false

        return true
    }

    override fun hashCode(): Int {
        var result = geofenceRadius?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HPMarkerCircleData(geofenceRadius=$geofenceRadius, bgColor=$bgColor, border=$border)"
    }

    /**
     * Writes radius, colour, then border. A radius of 50 with no colour or border becomes 1, 50,
     * the serialized null marker, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (geofenceRadius == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(geofenceRadius)
        }
        writeSerializable(bgColor)
        if (border == null) {
            writeInt(0)
        } else {
            writeInt(1)
            border.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HPMarkerCircleData> {
        override fun createFromParcel(parcel: Parcel): HPMarkerCircleData = with(parcel) {
            val geofenceRadius = if (readInt() != 0) {
                readInt()
            } else {
                null
            }

            // Kotlin evaluates arguments left to right, so the colour is read before the border
            // flag, matching the write order. Moving these reads into locals must keep that order.
            HPMarkerCircleData(
                geofenceRadius,
                readSerializable() as ColorData?,
                if (readInt() != 0) HPBorderData.createFromParcel(this) else null
            )
        }

        override fun newArray(size: Int): Array<HPMarkerCircleData?> = arrayOfNulls(size)
    }

}
