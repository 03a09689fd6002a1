/*
 * Wraps a RenneNorResponse parsed by Gson and makes the wrapper Parcelable. The nested response is
 * written inline after a presence flag. createFromParcel reads that flag before delegating to the
 * response's own creator.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RenneNorPOJO(
   @SerializedName("response")
   val response: RenneNorResponse? = null
) : Parcelable {

   /**
    * Writes only 0 when response is null, so nothing more is consumed for it on read.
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

   companion object CREATOR : Parcelable.Creator<RenneNorPOJO> {
      override fun createFromParcel(parcel: Parcel): RenneNorPOJO {
         // Reads the flag first, then calls RenneNorResponse.CREATOR directly to match the
         // inline write.
         return RenneNorPOJO(
            if (parcel.readInt() == 0) null else RenneNorResponse.CREATOR.createFromParcel(parcel)
         )
      }

      override fun newArray(size: Int): Array<RenneNorPOJO?> {
         return arrayOfNulls(size)
      }
   }
}
