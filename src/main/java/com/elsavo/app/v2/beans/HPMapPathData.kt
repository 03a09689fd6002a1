/*
 * Wraps an optional MapPathType read from the JSON key Type and parcels it as a presence flag
 * followed by the enum constant's name.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HPMapPathData(
    @SerializedName("Type")
    val type: MapPathType? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPMapPathData) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "HPMapPathData(type=$type)"
    }

    /**
     * Storing the name rather than the ordinal keeps the parcelled value independent of the order
     * of constants in MapPathType.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(type.name)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HPMapPathData> {
        override fun createFromParcel(parcel: Parcel): HPMapPathData = with(parcel) {
            val type = if (readInt() != 0) {
                // valueOf throws IllegalArgumentException unless the stored name matches a
                // MapPathType constant. The !! relies on the writer storing a name whenever the
                // flag is 1.
                MapPathType.valueOf(readString()!!)
            } else {
                null
            }
            HPMapPathData(type)
        }

        override fun newArray(size: Int): Array<HPMapPathData?> = arrayOfNulls(size)
    }
}
