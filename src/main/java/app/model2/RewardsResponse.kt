/*
 * Holds the reward rail from the JSON key Rail and parcels it as a 0/1 presence flag, followed by
 * the rail's own fields when it is set.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardsResponse(
    @SerializedName("Rail")
    val rewardRail: RewardRail?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) RewardRail.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * The flag must come before the rail, because the constructor reads it first to decide whether
     * to call RewardRail.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val rewardRail = this.rewardRail
        if (rewardRail != null) {
            parcel.writeInt(1)
            rewardRail.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RewardsResponse> {
        override fun createFromParcel(parcel: Parcel): RewardsResponse = RewardsResponse(parcel)

        override fun newArray(size: Int): Array<RewardsResponse?> = arrayOfNulls(size)
    }
}
