/*
 * Holds an optional set of tracking parameters and an optional list of buttons, both mapped from
 * JSON by Gson, and carries them across Android Parcels. The parcel constructor must read the
 * fields in exactly the order writeToParcel writes them. First comes a presence flag and body for
 * the tracking parameters. Then comes a presence flag, a count and one serialized entry per
 * button.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

data class CollapsedData(
    @SerializedName("ActionTrackingParams")
    val actionTrackingParams: GenericVideoTrackingParams? = null,
    @SerializedName("Data")
    val data: List<ButtonData>? = null
) : Parcelable {

    /** The listing card's names for data and actionTrackingParams. */
    val buttons: List<ButtonData>? get() = data
    val trackingParams: GenericVideoTrackingParams? get() = actionTrackingParams

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GenericVideoTrackingParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<ButtonData>().also { list ->
            repeat(times = parcel.readInt()) {
                // A list of 3 buttons is read as flag 1, count 3, then three serialized objects. A
                // null list is written as just flag 0 and reads back as null, while an empty list
                // writes flag 1 and count 0 and reads back as an empty list.
                list.add(parcel.readSerializable() as ButtonData)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (actionTrackingParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actionTrackingParams.writeToParcel(parcel, flags)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach {
                parcel.writeSerializable(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollapsedData> {
        override fun createFromParcel(parcel: Parcel): CollapsedData {
            return CollapsedData(parcel)
        }

        override fun newArray(size: Int): Array<CollapsedData?> {
            return arrayOfNulls(size)
        }
    }
}
