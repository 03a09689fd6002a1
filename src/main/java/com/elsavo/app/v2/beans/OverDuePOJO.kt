/*
 * Wraps the optional response object of an overdue reply for Gson parsing and Parcelable
 * transport, delegating to OverDueResponse after a presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OverDuePOJO (
  @SerializedName("response"     ) val response     : OverDueResponse?
) :Parcelable {
  /**
   * A flag of 0 restores a null response. Otherwise OverDueResponse reads its own fields from the
   * current parcel position, so both classes must agree on the order.
   */
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else OverDueResponse.CREATOR.createFromParcel(parcel)
  ) {
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (response == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      response!!.writeToParcel(parcel, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<OverDuePOJO> {
    override fun createFromParcel(parcel: Parcel): OverDuePOJO {
      return OverDuePOJO(parcel)
    }

    override fun newArray(size: Int): Array<OverDuePOJO?> {
      return arrayOfNulls(size)
    }
  }
}
