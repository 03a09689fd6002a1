/*
 * Wraps an optional RewardsResponse under the JSON key "response" and parcels it by delegating to
 * RewardsResponse, which in turn delegates to RewardRail.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardsPOJO(
    @SerializedName("response")
    val response: RewardsResponse?
) : Parcelable {
    /**
     * An int of 0 read first means there was no response. Otherwise RewardsResponse's creator
     * reads the rest of the parcel.
     */
    private constructor(parcel: android.os.Parcel) : this(
        if (parcel.readInt() == 0) null else RewardsResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // The flag goes first so the constructor can tell a null response from a written one
        // before reading anything nested.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsPOJO> {
        override fun createFromParcel(parcel: android.os.Parcel): RewardsPOJO {
            return RewardsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<RewardsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
