/*
 * Holds the list of address entries from a location search. It parcels the list as a flag, a
 * count, then each entry in list order. The constructor reads back the same layout, so a null list
 * and an empty list stay distinct.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchLocationResponse(
    @SerializedName("AddressData")
    val addressData: List<AddressData>? = null
) : Parcelable {
    /**
     * For example, two entries parcel as 1, 2, first entry, second entry. An empty list parcels as
     * 1, 0 and comes back as an empty mutable list. A null list is just 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<AddressData>().apply {
            repeat(parcel.readInt()) {
                add(AddressData.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (addressData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The count must come before the entries because the reader uses it to know how many
            // AddressData objects to build.
            parcel.writeInt(addressData.size)
            addressData.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchLocationResponse> {
        override fun createFromParcel(parcel: Parcel): SearchLocationResponse {
            return SearchLocationResponse(parcel)
        }

        override fun newArray(size: Int): Array<SearchLocationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
