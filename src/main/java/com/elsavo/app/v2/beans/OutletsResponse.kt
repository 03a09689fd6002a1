/*
 * Carries the outlets list of a reply and writes it into a Parcel as a null flag, a count, then
 * each OutletDetails in order. The Parcel constructor rebuilds the list from the same sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutletsResponse (

  @SerializedName("outlets"     ) val outlets    : List<OutletDetails> ?= null
) : Parcelable {
  /**
   * For example, a two-outlet list is written as 1, 2, then two OutletDetails blocks, so reading 1
   * and then 2 makes the loop call createFromParcel twice. An empty list is written as 1, 0 and
   * comes back empty, not null.
   */
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else {
      val size = parcel.readInt()
      val list = ArrayList<OutletDetails>(size)
      repeat(size) {
        list.add(OutletDetails.CREATOR.createFromParcel(parcel))
      }
      list
    }
  ) {
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order here must stay in step with the reading constructor, because a Parcel has no
   * field names to match on.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (outlets == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(outlets!!.size)
      for (details in outlets!!) {
        details.writeToParcel(parcel, flags)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<OutletsResponse> {
    override fun createFromParcel(parcel: Parcel): OutletsResponse {
      return OutletsResponse(parcel)
    }

    override fun newArray(size: Int): Array<OutletsResponse?> {
      return arrayOfNulls(size)
    }
  }
}
