/*
 * Holds an optional CTAAction from the JSON key Action and stores it in a Parcel with
 * writeParcelable, which records the concrete class so readParcelable can rebuild it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class PersonDetailsPostResponse(
    @field:SerializedName("Action") val action: CTAAction? = null
) : Parcelable {
    /**
     * This class's loader is passed so the nested action type can be resolved when read; a null
     * action comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PersonDetailsPostResponse::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonDetailsPostResponse> {
        override fun createFromParcel(parcel: Parcel): PersonDetailsPostResponse {
            return PersonDetailsPostResponse(parcel)
        }

        override fun newArray(size: Int): Array<PersonDetailsPostResponse?> {
            return arrayOfNulls(size)
        }
    }
}
