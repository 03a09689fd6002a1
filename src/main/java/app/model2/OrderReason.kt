/*
 * Carries one reason record with three optional integer ids and an optional rating type string,
 * mapped from JSON and passed as a Parcelable. Each nullable Int is written as a flag, followed by
 * its value only when present. The string goes last through writeString, which stores a null
 * string directly. OrderReasonCreator reads the flags and values in the same order, so both sides
 * must keep the same sequence.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderReason(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("UserRatingId")
    val userRatingID: Int? = null,
    @SerializedName("ReasonId")
    val reasonId: Int? = null,
    @SerializedName("RatingType")
    val ratingType: String? = null
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<OrderReason> = OrderReasonCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // An Int cannot be written as null, so flag 0 on its own stands for null. For example, id 7
    // writes 1, 7, and a null id writes just 0.
    if (id != null) {
      dest.writeInt(1)
      dest.writeInt(id)
    } else {
      dest.writeInt(0)
    }
    if (userRatingID != null) {
      dest.writeInt(1)
      dest.writeInt(userRatingID)
    } else {
      dest.writeInt(0)
    }
    if (reasonId != null) {
      dest.writeInt(1)
      dest.writeInt(reasonId)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(ratingType)
  }

  class OrderReasonCreator : Parcelable.Creator<OrderReason> {
    override fun createFromParcel(source: Parcel): OrderReason {
      var idNotNull:Int? = null

      if(source.readInt() != 0) {
        idNotNull = source.readInt()
      }

      var userRatingIdNotNull:Int? = null

      if(source.readInt() != 0) {
        userRatingIdNotNull = source.readInt()
      }

      var reasonIdNotNull:Int? = null

      if(source.readInt() != 0) {
        reasonIdNotNull = source.readInt()
      }

      // readString runs after all three flag reads, which matches writeToParcel writing ratingType
      // last.
      return OrderReason(idNotNull, userRatingIdNotNull, reasonIdNotNull, source.readString() )
    }

    override fun newArray(size: Int): Array<OrderReason?> {
      return arrayOfNulls(size)
    }
  }
}
