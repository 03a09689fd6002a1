/*
 * Holds a search screen's heading, subheading and an optional action for the subheading, mapped
 * from Gson keys, and copies them to and from a Parcel. Both directions use the same order:
 * heading, subheading, action.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class SearchHeaderData(
    @SerializedName("Heading")
    val searchHeading: String? = null,

    @SerializedName("SubHeading")
    val searchSubHeading: String? = null,

    @SerializedName("SubHeadingAction")
    val searchSubHeadingAction: CTAAction? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<CTAAction>(SearchHeaderData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchHeading)
        parcel.writeString(searchSubHeading)
        // No manual presence flag is written here; writeParcelable records the class name, or a
        // null marker when the action is absent.
        parcel.writeParcelable(searchSubHeadingAction, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<SearchHeaderData> {
        override fun createFromParcel(parcel: Parcel): SearchHeaderData {
            return SearchHeaderData(parcel)
        }

        override fun newArray(size: Int): Array<SearchHeaderData?> {
            return arrayOfNulls(size)
        }
    }
}
