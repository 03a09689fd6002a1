/*
 * Wraps a single optional CreditPaymentStatusPopup under the "response" key and parcels it behind
 * a presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InformationPopupPOJO (@SerializedName("response") val response : CreditPaymentStatusPopup? = null): Parcelable{
     /**
      * A leading 0 yields null. Any other value means the popup's own fields follow, and its
      * CREATOR reads them.
      */
     constructor(parcel: Parcel) : this(
          if (parcel.readInt() == 0) null else CreditPaymentStatusPopup.CREATOR.createFromParcel(parcel)
     )

     override fun writeToParcel(parcel: Parcel, flags: Int) {
          if(response==null)
               parcel.writeInt(0)
          else{
               parcel.writeInt(1)
               // Writes the popup inline after the 1 flag, matching the constructor's direct
               // CREATOR call.
               response.writeToParcel(parcel, flags)
          }
     }

     override fun describeContents(): Int {
          return 0
     }

     companion object CREATOR : Parcelable.Creator<InformationPopupPOJO> {
          override fun createFromParcel(parcel: Parcel): InformationPopupPOJO {
               return InformationPopupPOJO(parcel)
          }

          override fun newArray(size: Int): Array<InformationPopupPOJO?> {
               return arrayOfNulls(size)
          }
     }

}
