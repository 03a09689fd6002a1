/*
 * Models an account with an id, organization name, PAN number and outlet list, filled from JSON by
 * Gson and sent between Android components as a Parcelable. writeToParcel writes the id, the two
 * strings and the outlets in that order, and CREATOR.createFromParcel reads them in the same
 * order, so any change to one side must be made on the other.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Account(
        @field:SerializedName("Id")
        val id: Long? = null,
        @field:SerializedName("OrganizationName")
        val organizationName: String? = null,
        @field:SerializedName("PanNumber")
        val panNumber: String? = null,
        @field:SerializedName("Outlets")
        val outlets: List<Outlet>? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeLong cannot carry null, so a 0/1 flag is written before the id value.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(organizationName)
        dest.writeString(panNumber)
        // Presence flag, then size, then each outlet
        if (outlets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(outlets.size)
            for (outlet in outlets) {
                outlet.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            // Reads follow the write order; one read out of place would misparse every field after
            // it.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val organizationName = parcel.readString()
            val panNumber = parcel.readString()
            var outlets: ArrayList<Outlet>? = null
            // An empty list writes flag 1 and size 0, so it comes back as an empty list, not null.
            // Two outlets write 1, 2 and then two outlet records.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                outlets = ArrayList(size)
                for (index in 0 until size) {
                    outlets.add(Outlet.CREATOR.createFromParcel(parcel))
                }
            }
            return Account(id, organizationName, panNumber, outlets)
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }
}
