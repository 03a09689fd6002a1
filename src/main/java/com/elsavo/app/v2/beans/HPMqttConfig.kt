/*
 * Holds MQTT connection settings parsed by Gson (a client id, a broker URL and an optional
 * subscription channel config) and parcels them in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPMqttConfig(
    @SerializedName("ClientId") val clientId: String? = null,
    @SerializedName("BrokerUrl") val brokerUrl: String? = null,
    @SerializedName("SubscriptionChannelConfig") val subscriptionChannelConfig: HPSubscriptionChannelConfig? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HPMqttConfig> {
        override fun createFromParcel(parcel: Parcel): HPMqttConfig {
            return HPMqttConfig(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else HPSubscriptionChannelConfig.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HPMqttConfig?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(clientId)
            writeString(brokerUrl)
            // An int flag comes before the nested config. 0 means null and nothing follows. 1
            // means HPSubscriptionChannelConfig writes its own fields next, and createFromParcel
            // reads them back through that class's CREATOR.
            if (subscriptionChannelConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                subscriptionChannelConfig.writeToParcel(dest, flags)
            }
        }
    }
}
