/*
 * Groups map data, endpoint data and a poll configuration decoded from the JSON keys MapData,
 * EndpointData and PollConfig, and parcels them as three optional nested objects. Each one is
 * written as a 0/1 flag followed, when present, by the object's own writeToParcel output. The
 * constructor reads them back in the same sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MqttCrystalData(
    @SerializedName("MapData")
    val mapData: HPMapData? = null,

    @SerializedName("EndpointData")
    val endPointData: EndPointData? = null,

    @SerializedName("PollConfig")
    val pollObject: PollObject? = null
) : Parcelable {

    /**
     * A missing object consumes only its flag int, so the next flag is read immediately after it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HPMapData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else EndPointData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PollObject.CREATOR.createFromParcel(parcel),
    ) {
    }

    /**
     * The order is mapData, endPointData, pollObject; with only pollObject set, the parcel holds
     * 0, 0, 1 and then PollObject's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (mapData == null) 0 else  1)
        mapData?.let { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (endPointData == null) 0 else  1)
        endPointData?.let { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (pollObject == null) 0 else  1)
        pollObject?.let { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MqttCrystalData> {
        override fun createFromParcel(parcel: Parcel): MqttCrystalData {
            return MqttCrystalData(parcel)
        }

        override fun newArray(size: Int): Array<MqttCrystalData?> {
            return arrayOfNulls(size)
        }
    }


}
