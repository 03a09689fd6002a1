/*
 * Wraps the optional response object of an outlets reply so Gson can parse it and Android can
 * parcel it. Parceling is delegated to OutletsResponse after a 0/1 flag, so a null response comes
 * back as null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutletsPOJO (
  @SerializedName("response"      ) val response     : OutletsResponse?)
  : Parcelable {
    /**
     * The flag is read before delegating, matching writeToParcel. The nested object's fields
     * follow it directly in the same parcel.
     */
    constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else OutletsResponse.CREATOR.createFromParcel(parcel)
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

    companion object CREATOR : Parcelable.Creator<OutletsPOJO> {
      override fun createFromParcel(parcel: Parcel): OutletsPOJO {
        return OutletsPOJO(parcel)
      }

      override fun newArray(size: Int): Array<OutletsPOJO?> {
        return arrayOfNulls(size)
      }
    }
  }
