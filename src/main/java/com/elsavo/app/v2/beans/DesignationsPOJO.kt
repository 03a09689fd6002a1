/*
 * Wraps a list of designation strings from the JSON key "response" and passes it through a Parcel
 * as a string list.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DesignationsPOJO(
    @SerializedName("response")
    val designations: List<String>? = null
): Parcelable {
    /**
     * createStringArrayList reads what writeStringList wrote and gives back null when the written
     * list was null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(designations)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DesignationsPOJO> {
        override fun createFromParcel(parcel: Parcel): DesignationsPOJO {
            return DesignationsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<DesignationsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
