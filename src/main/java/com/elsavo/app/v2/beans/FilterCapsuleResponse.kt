/*
 * Holds the filter capsules and the no-result state of a response that Gson fills from the JSON
 * keys "Filters" and "NoSearchResultFound", and lets it travel through an Android Parcel. The
 * parcel carries no field names, so writeToParcel and the parcel constructor must handle the
 * fields in the same order and with the same flags. CREATOR is the entry point Android uses to
 * rebuild it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterCapsuleResponse(
    @SerializedName("Filters")
    val filters: List<FilterCapsule>? = null,
    @SerializedName("NoSearchResultFound")
    val noSearchResultFound: InvalidStateData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<FilterCapsule>().apply {
            repeat(parcel.readInt()) {
                add(FilterCapsule.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else InvalidStateData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filters.size)
            for (capsule in filters) {
                capsule.writeToParcel(parcel, flags)
            }
        }
        if (noSearchResultFound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            noSearchResultFound.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterCapsuleResponse> {
        override fun createFromParcel(parcel: Parcel): FilterCapsuleResponse {
            return FilterCapsuleResponse(parcel)
        }

        override fun newArray(size: Int): Array<FilterCapsuleResponse?> {
            return arrayOfNulls(size)
        }
    }

}
