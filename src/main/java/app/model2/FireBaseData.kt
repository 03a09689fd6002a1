/*
 * Models a notification payload whose fields arrive as strings, parcels them in declaration order,
 * and decides whether opening the notification needs an outlet switch. parseOutletInfo decodes
 * outletData as JSON and compares its allowed outlet ids with the outlet stored in AppPreferences.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.action.ActionNavigator
import app.elsavo.utilities.AppPreferences
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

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
        var source: String? = null
) : Parcelable {

    /**
     * This field is not written to the parcel or shown by toString, so it is null on any copy
     * rebuilt from a Parcel.
     */
    var pendingState: ActionNavigator.RedirectionParam? = null

    /**
     * Reads the six strings in the order writeToParcel writes them; pendingState is left at null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationId)
        parcel.writeString(actionType)
        parcel.writeString(actionData)
        parcel.writeString(trackingParams)
        parcel.writeString(outletData)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Returns the outlet to switch to when the user's current outlet is not among the notification's valid ones
    fun parseOutletInfo(): FirebaseOutletInfo? {
        try {
            val defaultOutletId: Long? = AppPreferences.userOutletId
            val notificationOutletData = Gson().fromJson(outletData, NotificationOutletData::class.java)
            // Returns a switch only when all of these hold: there is a stored outlet, the allowed
            // list is non-null and lacks that outlet, and there is a default id. For example,
            // stored outlet 5, allowed ids [1, 2] and default 1 give FirebaseOutletInfo(1, toast),
            // while stored outlet 1 gives null.
            if (defaultOutletId != null) {
                if (notificationOutletData?.validOutletIds != null && notificationOutletData.validOutletIds?.contains(defaultOutletId) == false ){
                    if(notificationOutletData.defaultOutletId != null) {
                        return FirebaseOutletInfo(notificationOutletData.defaultOutletId!!, msg = notificationOutletData.outletSwitchToast)
                    }
                }
            }
        }catch (e: Exception){}
        return null
    }
    data class FirebaseOutletInfo(val outletId: Long, val msg: String?)
    override fun toString(): String {
        return "FireBaseData(notificationId=$notificationId, actionType=$actionType, actionData=$actionData, actionTrackingParams=$trackingParams, notificationOutletData=$outletData, source=$source)"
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
