/*
 * Describes a point of interest by id, a polygon of latitude/longitude vertices and a flag for
 * whether a point lies inside it, filled by Gson and copied across a Parcel by hand. Each nullable
 * field is written as a 0/1 presence int, and its value follows only when the field is set. The
 * Parcel constructor reads in exactly that order, so the two sides must stay in step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PoiDetails(
        @SerializedName("Id")
        val id: Int? = null,
        @SerializedName("PolygonPoints")
        val polygonPoints: List<PolygonPoint>? = null,
        @SerializedName("IsPointInsidePOI")
        val isPointInsidePOI: Boolean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let {
                // The list is rebuilt from a count followed by that many PolygonPoint records. For
                // example, two vertices are read as 1 for present, then 2, then two point payloads
                // with no null marker per item.
                if (it == 0) null else ArrayList<PolygonPoint>().apply {
                    repeat(parcel.readInt()) {
                        add(PolygonPoint.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (polygonPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(polygonPoints.size)
            polygonPoints.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (isPointInsidePOI == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean travels as an int, 1 for true and 0 for false, because the constructor
            // decodes it with readInt() != 0.
            parcel.writeInt(if (isPointInsidePOI) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoiDetails> {
        override fun createFromParcel(parcel: Parcel): PoiDetails {
            return PoiDetails(parcel)
        }

        override fun newArray(size: Int): Array<PoiDetails?> {
            return arrayOfNulls(size)
        }
    }
}
