/*
 * Gson model for a single "message" string, made Parcelable by writing that one string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RepeatOrderResponse(
   @SerializedName("message")
   val message: String? = null
) : Parcelable {

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      // writeString also stores null, so readString in createFromParcel returns null for a missing
      // message without any extra flag.
      parcel.writeString(message)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<RepeatOrderResponse> {
      override fun createFromParcel(parcel: Parcel): RepeatOrderResponse {
         return RepeatOrderResponse(parcel.readString())
      }

      override fun newArray(size: Int): Array<RepeatOrderResponse?> {
         return arrayOfNulls(size)
      }
   }
}
