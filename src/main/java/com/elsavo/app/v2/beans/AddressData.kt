/*
 * Describes a location with optional coordinates, two display headings and an entity type and id.
 * Gson maps it from JSON, and it can be parceled for passing between Android components. The
 * Parcel constructor takes its values by position, so its reads must follow writeToParcel exactly:
 * latitude, the two headings, longitude, then the entity fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressData(
    @SerializedName("Latitude")
    val latitude: Double? = null,
    @SerializedName("LocationHeading")
    val locationHeading: String? = null,
    @SerializedName("LocationSubHeading")
    val locationSubHeading: String? = null,
    @SerializedName("Longitude")
    val longitude: Double? = null,
    @SerializedName("EntityType")
    val entityType: String? = null,
    @SerializedName("EntityId")
    val entityId: String? = null,
) : Parcelable {
    /**
     * A Parcel double has no null form, so each coordinate is preceded by a flag. When the flag is
     * 0, no double follows and readDouble is skipped.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * For example, latitude 12.5 and longitude null write 1, 12.5, the heading, the subheading, 0,
     * and then the two entity strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        latitude?.let {
            dest.writeInt(1)
            dest.writeDouble(latitude!!)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        dest.writeString(locationHeading)
        dest.writeString(locationSubHeading)
        longitude?.let {
            dest.writeInt(1)
            dest.writeDouble(longitude!!)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        dest.writeString(entityType)
        dest.writeString(entityId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressData> {
            override fun createFromParcel(parcel: Parcel): AddressData = AddressData(parcel)
            override fun newArray(size: Int): Array<AddressData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
