/*
 * Holds an optional RewardRail from the JSON key "Rail" and hands parcel work to RewardRail, with
 * a presence flag written in front.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardsResponse(

    @SerializedName("Rail")
    val rewardRail: RewardRail?,

) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RewardRail.CREATOR.createFromParcel(parcel),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing 0 for null, or 1 before the rail, keeps this in step with the constructor's flag
        // check.
        if (rewardRail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rewardRail.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsResponse> {
        override fun createFromParcel(parcel: Parcel): RewardsResponse {
            return RewardsResponse(parcel)
        }

        override fun newArray(size: Int): Array<RewardsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
