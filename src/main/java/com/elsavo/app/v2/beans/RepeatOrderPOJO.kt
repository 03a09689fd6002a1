/*
 * Gson wrapper around RepeatOrderResponse, made Parcelable by writing a presence flag and then the
 * response inline.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RepeatOrderPOJO(
   @SerializedName("response")
   val response: RepeatOrderResponse? = null
) : Parcelable {

   /**
    * A null response becomes a single 0. Otherwise 1 is followed by the response's own fields,
    * which createFromParcel reads back through RepeatOrderResponse.CREATOR without a class name.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      val response = this.response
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

   companion object CREATOR : Parcelable.Creator<RepeatOrderPOJO> {
      override fun createFromParcel(parcel: Parcel): RepeatOrderPOJO {
         return RepeatOrderPOJO(
            if (parcel.readInt() == 0) null else RepeatOrderResponse.CREATOR.createFromParcel(parcel)
         )
      }

      override fun newArray(size: Int): Array<RepeatOrderPOJO?> {
         return arrayOfNulls(size)
      }
   }
}
