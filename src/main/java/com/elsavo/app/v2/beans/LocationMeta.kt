/*
 * Holds the optional list of Floor objects under the JSON key "Floors" and parcels it as a
 * presence flag, a count, then each Floor in order. createFromParcel reverses this: a flag of 0
 * gives a null list, otherwise it reads the count and rebuilds that many floors through
 * Floor.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationMeta(@SerializedName("Floors") val floors : List<Floor>?) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (floors == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The size comes before the elements so the reader knows how many Floor records to
            // read. An empty list writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(floors.size);
            for (f in floors) {
                f.writeToParcel(parcel, flags);
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationMeta> {
        override fun createFromParcel(parcel: Parcel): LocationMeta {

            val floorss: MutableList<Floor>? = if (parcel.readInt() == 0) {
                null;
            } else {
                val size: Int = parcel.readInt();
                val list = ArrayList<Floor>(size)
                for (i in 0 until  size) {
                    list.add(Floor.CREATOR.createFromParcel(parcel));
                }
                list
            }

            return LocationMeta(floorss)
        }

        override fun newArray(size: Int): Array<LocationMeta?> {
            return arrayOfNulls(size)
        }
    }
}
