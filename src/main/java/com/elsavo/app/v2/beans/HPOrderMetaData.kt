/*
 * Holds an order's status and display text, parsed by Gson from snake_case keys such as "order_id"
 * and "eta_remaining", and copies it through a Parcel. All fourteen fields are nullable strings,
 * so even counts and times such as dropPointsRemaining and etaRemaining stay as text.
 * engagementType is the only field that can be changed after creation.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPOrderMetaData(
    @SerializedName("app_mode") val appMode: String? = null,
    @SerializedName("order_type") val orderType: String? = null,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("outlet_id") val outletId: String? = null,
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("order_status") val orderStatus: String? = null,
    @SerializedName("delivery_status") val deliveryStatus: String? = null,
    @SerializedName("card_text") val cardText: String? = null,
    @SerializedName("drop_points_remaining") val dropPointsRemaining: String? = null,
    @SerializedName("eta_remaining") val etaRemaining: String? = null,
    @SerializedName("top_info_text") val topInfoText: String? = null,
    @SerializedName("bottom_info_text") val bottomInfoText: String? = null,
    @SerializedName("map_state") val mapState: String? = null,
    @SerializedName("engagement_type") var engagementType: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HPOrderMetaData> {
        override fun createFromParcel(parcel: Parcel): HPOrderMetaData {
            // Arguments are positional, so the fourteen reads must follow the exact order of
            // writeToParcel. Reading one string out of place would shift every later field; for
            // example, orderStatus would receive deliveryStatus.
            return HPOrderMetaData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HPOrderMetaData?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString handles null by itself, so no flag is needed here, unlike the nested objects
        // in the other beans. Add any new field to this list and to createFromParcel at the same
        // position.
        with(dest) {
            writeString(appMode)
            writeString(orderType)
            writeString(orderId)
            writeString(outletId)
            writeString(timestamp)
            writeString(orderStatus)
            writeString(deliveryStatus)
            writeString(cardText)
            writeString(dropPointsRemaining)
            writeString(etaRemaining)
            writeString(topInfoText)
            writeString(bottomInfoText)
            writeString(mapState)
            writeString(engagementType)
        }
    }
}
