/*
 * Describes one tracking event for a displayed component, serialized by Gson under snake_case
 * keys, with action defaulting to IMPRESSION and appType to CONSUMER. When an instance is built
 * without an outlet id or warehouse code, they default to values looked up through getOutletId and
 * the signed-in user session. Instances travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor list all seventeen fields in the same order with the
 * same null flags, so adding or reordering a field means changing both together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.getOutletId

/**
 * Default expressions run at each construction that omits those arguments. If getSignedInUser
 * returns null, the safe calls leave warehouseCode null.
 */
data class ImpressionData(
    @SerializedName("action")
    val action: String? = "IMPRESSION",
    @SerializedName("metadata")
    var metadata: String?=null,
    @SerializedName("element_type")
    var elementType: String?=null,
    @SerializedName("component_id")
    val componentId: Long?=null,
    @SerializedName("component_type")
    val componentType: String?=null,
    @SerializedName("component_name")
    val componentName: String?=null,
    @SerializedName("page_type")
    val pageType: String?=null,
    @SerializedName("outlet_id")
    val outletId: Long? = getOutletId(),
    @SerializedName("inter_position")
    val interPosition: Int?=null,
    @SerializedName("intra_position")
    val intraPosition: Int?=null,
    @SerializedName("hp_session_id")
    var sessionId: String?=null,
    @SerializedName("warehouse_code")
    val warehouseCode: String? = UserSession.getSignedInUser()?.outlet?.warehouseCode,
    @SerializedName("tracking_id")
    val trackingId: String? = null,
    @SerializedName("parent_tracking_id")
    val parentTrackingId: String? = null,
    @SerializedName("master_tracking_id")
    val masterTrackingId: String? = null,
    @SerializedName("app_tracking")
    var appTracking:AppTracking?=null,
    @SerializedName("app_type")
    var appType : String? = "CONSUMER"
) : Parcelable {
    /**
     * Reads fields positionally in writeToParcel's order, and a flag int of 0 marks an absent
     * number or appTracking. Every argument is passed explicitly, so a parcelled null stays null
     * instead of falling back to IMPRESSION, CONSUMER or the session lookups.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else AppTracking.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    ) {
    }

    /**
     * Prints trackingId, parentTrackingId and masterTrackingId under the labels uuid, parentUUID
     * and masterUUID rather than their property names.
     */
    override fun toString(): String {
        return "ImpressionData(action=$action, metadata=$metadata, elementType=$elementType, componentId=$componentId, componentType=$componentType, componentName=$componentName, pageType=$pageType, outletId=$outletId, interPosition=$interPosition, intraPosition=$intraPosition, sessionId=$sessionId, warehouseCode=$warehouseCode, uuid=$trackingId, parentUUID=$parentTrackingId, masterUUID=$masterTrackingId, appTracking=$appTracking, appType=$appType)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(metadata)
        parcel.writeString(elementType)
        // Writes 0 for a missing value, or 1 followed by the number. The constructor's matching
        // readInt decides whether the next read is a long or int.
        if (componentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(componentId)
        }
        parcel.writeString(componentType)
        parcel.writeString(componentName)
        parcel.writeString(pageType)
        if (outletId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(outletId)
        }
        if (interPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(interPosition)
        }
        if (intraPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(intraPosition)
        }
        parcel.writeString(sessionId)
        parcel.writeString(warehouseCode)
        parcel.writeString(trackingId)
        parcel.writeString(parentTrackingId)
        parcel.writeString(masterTrackingId)
        // A present AppTracking is written inline after a 1 flag by its own writeToParcel and read
        // back with AppTracking.CREATOR, so whatever it writes sits between masterTrackingId and
        // appType.
        if (appTracking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appTracking!!.writeToParcel(parcel, flags)
        }
        // appType is the last value written, matching the final readString in the constructor.
        parcel.writeString(appType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<ImpressionData> {
        override fun createFromParcel(parcel: Parcel): ImpressionData {
            return ImpressionData(parcel)
        }

        override fun newArray(size: Int): Array<ImpressionData?> {
            return arrayOfNulls(size)
        }
    }
}
