/*
 * Holds one outlet record that Gson fills from the ResId, DeliveryTimeSlot and Pincode keys, and
 * lets it pass between Android components as a Parcelable. The Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Outlets (

  @SerializedName("ResId"           ) var resId            : Long?         = null,
  @SerializedName("DeliveryTimeSlot"           ) var deliveryTimeSlot            : String?         = null,
  @SerializedName("Pincode"          ) var pincode           : String?       = null
) : Parcelable {
  /**
   * A presence flag comes before resId: 0 means null, and any other value means a long follows.
   * The two strings are read directly, since Parcel strings can carry null.
   */
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else parcel.readLong(),
    parcel.readString(),
    parcel.readString()
  ) {
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * A null resId writes only the flag 0, so the constructor must not try to read a long after it.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (resId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(resId!!)
    }
    parcel.writeString(deliveryTimeSlot)
    parcel.writeString(pincode)
  }

  companion object CREATOR : Parcelable.Creator<Outlets> {
    override fun createFromParcel(parcel: Parcel): Outlets {
      return Outlets(parcel)
    }

    override fun newArray(size: Int): Array<Outlets?> {
      return arrayOfNulls(size)
    }
  }
}
