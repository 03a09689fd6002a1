/*
 * Carries an owner's user id, two rows of left icon, text and subtext, and a right icon, as parsed
 * by Gson, and parcels them. Every field may be null. The nullable Int needs a presence flag
 * because a Parcel has no null int, while the strings carry null on their own.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OwnerData (
  @SerializedName("UserId"              ) val userId     : Int?    = null,
  @SerializedName("LeftIcon1"           ) val leftIcon1  : String? = null,
  @SerializedName("Text1"               ) val text1      : String? = null,
  @SerializedName("Subtext1"            ) val subtext1   : String? = null,
  @SerializedName("LeftIcon2"           ) val leftIcon2  : String? = null,
  @SerializedName("Text2"               ) val text2      : String? = null,
  @SerializedName("Subtext2"            ) val subtext2   : String? = null,
  @SerializedName("RightIcon"           ) val rightIcon  : String? = null

) :Parcelable {
  /**
   * For example, a userId of 42 is read as flag 1 and then 42. A null userId was written as a
   * single 0, so the next read is already leftIcon1. The seven strings follow in the order written
   * below.
   */
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString()
  ) {
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order is set here explicitly and not by the order of the class properties, so
   * reordering or adding properties needs the same change in the Parcel constructor.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (userId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(userId!!)
    }
    parcel.writeString(leftIcon1)
    parcel.writeString(text1)
    parcel.writeString(subtext1)
    parcel.writeString(leftIcon2)
    parcel.writeString(text2)
    parcel.writeString(subtext2)
    parcel.writeString(rightIcon)
  }

  /**
   * CREATOR is the object Android looks up to rebuild OwnerData from a Parcel. newArray only
   * allocates an array of nulls.
   */
  companion object CREATOR : Parcelable.Creator<OwnerData> {
    override fun createFromParcel(parcel: Parcel): OwnerData {
      return OwnerData(parcel)
    }

    override fun newArray(size: Int): Array<OwnerData?> {
      return arrayOfNulls(size)
    }
  }
}
