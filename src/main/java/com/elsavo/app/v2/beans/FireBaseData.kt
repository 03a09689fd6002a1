/*
 * Carries the data of a push notification under Gson names and packs it into a Parcel so it can be
 * handed on. getFirebaseOutletInfo parses the JSON held in outletData and decides whether a
 * default outlet and its toast message apply to the current user.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.getUserId
import com.elsavo.network.HPNetworkUtil

data class FireBaseData(
    @SerializedName("notificationId")
    val notificationId: String?,
    @SerializedName("actionType")
    val actionType: String?,
    @SerializedName("actionData")
    val actionData: String?,
    @SerializedName("trackingParams")
    val trackingParams: String?,
    @SerializedName("OutletData")
    var outletData: String?,
    var source: String? = null,
    val externalCampaignData: ExternalCampaignData? = null
) : Parcelable {

    /**
     * It is declared outside the primary constructor, so it takes no part in equals, hashCode or
     * copy. writeToParcel also skips it, so a copy rebuilt from a parcel starts with null.
     */
    var redirection: RedirectionController.ActionTarget? = null

    /**
     * Reads the six strings in the order writeToParcel writes them, then a presence flag that
     * gates the campaign data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ExternalCampaignData.CREATOR.createFromParcel(parcel)
    )

    data class FirebaseOutletInfo(
        val outletId: Long,
        val msg: String?
    )

    // Returns the outlet to switch to when the current outlet is not one of the notification's valid outlets
    fun getFirebaseOutletInfo(): FirebaseOutletInfo? {
        return try {
            val userOutletId = getUserId()
            // The JSON is parsed again on each call. A malformed string, or any other exception,
            // ends in the catch and yields null.
            val notificationOutletData =
                HPNetworkUtil.gson.fromJson(outletData, NotificationOutletData::class.java)

            if (userOutletId != null) {
                // A null validOutletIds makes this comparison false, so no switch is offered. For
                // example, user 7 with valid ids [3, 5] and default 3 gives FirebaseOutletInfo(3,
                // toast), while a null default gives null.
                if (notificationOutletData.validOutletIds?.contains(userOutletId) == false) {
                    notificationOutletData.defaultOutletId?.let {
                        FirebaseOutletInfo(it,notificationOutletData.outletSwitchToast)
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationId)
        parcel.writeString(actionType)
        parcel.writeString(actionData)
        parcel.writeString(trackingParams)
        parcel.writeString(outletData)
        parcel.writeString(source)
        if (externalCampaignData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            externalCampaignData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // The labels for trackingParams and outletData differ from the property names, and
        // redirection is left out.
        return "FireBaseData(notificationId=$notificationId, actionType=$actionType, actionData=$actionData, actionTrackingParams=$trackingParams, notificationOutletData=$outletData, source=$source, externalCampaignData=$externalCampaignData)"
    }

    companion object CREATOR : Parcelable.Creator<FireBaseData> {
        override fun createFromParcel(parcel: Parcel): FireBaseData {
            return FireBaseData(parcel)
        }

        override fun newArray(size: Int): Array<FireBaseData?> {
            return arrayOfNulls(size)
        }
    }

}
