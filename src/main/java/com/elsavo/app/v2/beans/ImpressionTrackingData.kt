/*
 * Holds a component's tracking identifiers as delivered under PascalCase JSON keys and converts
 * them into an ImpressionData event. It is a Parcelable whose constructor reads fields in the
 * exact order writeToParcel writes them. A 0/1 flag precedes the nullable component id.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class ImpressionTrackingData(
    @SerializedName("ComponentId")
    val componentId: Long? = null,
    @SerializedName("ComponentName")
    val componentName: String? = null,
    @SerializedName("ComponentType")
    val componentType: String? = null,
    @SerializedName("Metadata")
    val metadata: String? = null,
    @SerializedName("TrackingId")
    val trackingId: String? = null,
    @SerializedName("ParentTrackingId")
    val parentTrackingId: String? = null,
    @SerializedName("MasterTrackingId")
    val masterTrackingId: String? = null
) : Parcelable {
    /**
     * The component id comes first, behind its flag, and the six strings follow in the same order
     * writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Copies seven fields into ImpressionData by name, and every other field takes
     * ImpressionData's defaults. Action becomes IMPRESSION and appType CONSUMER, while
     * elementType, pageType, sessionId, appTracking and both positions stay null. Outlet id and
     * warehouse code are looked up from the session when this is called. For example, componentId
     * 42 yields an impression with componentId 42 and the current session's outlet.
     */
    fun toImpressionData(): ImpressionData {
        return ImpressionData(
            metadata = metadata,
            componentId = componentId,
            componentType = componentType,
            componentName = componentName,
            trackingId = trackingId,
            parentTrackingId = parentTrackingId,
            masterTrackingId = masterTrackingId
            )
    }

    /**
     * Labels trackingId, parentTrackingId and masterTrackingId as uuid, parentUUID and masterUUID,
     * matching ImpressionData's output.
     */
    override fun toString(): String {
        return "ImpressionTrackingData(componentId=$componentId, componentName=$componentName, componentType=$componentType, metadata=$metadata, uuid=$trackingId, parentUUID=$parentTrackingId, masterUUID=$masterTrackingId)"
    }

    /**
     * Writes the component id flag and value before the strings, because the Parcel constructor
     * reads it first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (componentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(componentId)
        }
        parcel.writeString(componentName)
        parcel.writeString(componentType)
        parcel.writeString(metadata)
        parcel.writeString(trackingId)
        parcel.writeString(parentTrackingId)
        parcel.writeString(masterTrackingId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<ImpressionTrackingData> {
        override fun createFromParcel(parcel: Parcel): ImpressionTrackingData {
            return ImpressionTrackingData(parcel)
        }

        override fun newArray(size: Int): Array<ImpressionTrackingData?> {
            return arrayOfNulls(size)
        }
    }
}
