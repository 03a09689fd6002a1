/*
 * Wraps an optional RewardsResponse and parcels it behind a 1/0 presence flag, which the creator
 * reads back in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardsPOJO(
    @SerializedName("response")
    val response: RewardsResponse?
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<RewardsPOJO> = RewardsPojoCreator()
  }

  override fun describeContents(): Int {

    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Flag 0 alone encodes null. Flag 1 is followed by the response's own parcel data, which
    // RewardsResponse.CREATOR reads.
    if(response != null) {
      dest.writeInt(1)
      response.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
  }

  class RewardsPojoCreator : Parcelable.Creator<RewardsPOJO> {
    override fun createFromParcel(source: Parcel): RewardsPOJO {
      return RewardsPOJO(
          if(source.readInt( )!= 0) {
            RewardsResponse.CREATOR.createFromParcel(source)
          } else {
            null
          }
      )
    }

    override fun newArray(size: Int): Array<RewardsPOJO?> {
      return arrayOfNulls(size)
    }
  }
}
