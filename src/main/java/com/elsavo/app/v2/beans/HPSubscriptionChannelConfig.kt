/*
 * Holds a list of channel names and an optional QoS integer, read from JSON by Gson and passed as
 * a Parcelable. The name list is written first and the QoS value after it, and the constructor
 * reads them in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPSubscriptionChannelConfig(
        @SerializedName("Name") val name: List<String>? = null,
        @SerializedName("Qos") val qos: Int? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeStringList encodes a null list itself, and createStringArrayList turns that
        // back into null. The list therefore needs no separate flag.
        parcel.writeStringList(name)
        if (qos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qos)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPSubscriptionChannelConfig> {
        override fun createFromParcel(parcel: Parcel): HPSubscriptionChannelConfig {
            return HPSubscriptionChannelConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPSubscriptionChannelConfig?> {
            return arrayOfNulls(size)
        }
    }

}
