/*
 * Holds a toast message for an outlet switch, a list of valid outlet ids and a default outlet id,
 * all taken from JSON, and parcels them. Unlike the other models here, the reading is done inline
 * in CREATOR.createFromParcel rather than in a Parcel constructor.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationOutletData(
    @SerializedName("OutletSwitchToast") val outletSwitchToast: String?,
    @SerializedName("ValidOutletIds") val validOutletIds: List<Long>?,
    @SerializedName("DefaultOutletId") val defaultOutletId: Long?,
) : Parcelable {
    // Nullable values are preceded by a flag: 1 when present, 0 when null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(outletSwitchToast)
        if (validOutletIds != null) {
            parcel.writeInt(1)
            // For ids [5, 9] this writes 1, 2, 5L, 9L. createFromParcel reads the count and then
            // that many longs.
            parcel.writeInt(validOutletIds.size)
            for (outletId in validOutletIds) {
                parcel.writeLong(outletId)
            }
        } else {
            parcel.writeInt(0)
        }
        if (defaultOutletId != null) {
            parcel.writeInt(1)
            // This flag and value match the last argument read in createFromParcel. The three
            // reads there must stay in this write order.
            parcel.writeLong(defaultOutletId)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationOutletData> {
        override fun createFromParcel(parcel: Parcel): NotificationOutletData {
            return NotificationOutletData(
                parcel.readString(),
                if (parcel.readInt() != 0) MutableList(parcel.readInt()) { parcel.readLong() } else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<NotificationOutletData?> {
            return arrayOfNulls(size)
        }
    }
}
