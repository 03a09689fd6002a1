/*
 * Carries refresh, toast and dismiss instructions parsed by Gson and moves them through a Parcel.
 * Each Boolean is written as a presence int followed by a 0/1 value. The toast sits between the
 * two Booleans and is written by writeParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO

data class ResponseDismissPOJO(
        @SerializedName("RefreshPage") val refreshPage : Boolean? = null,
        @SerializedName("Toast")  val toast : HPToastPOJO? = null,
        @SerializedName("DismissPage") val dismissPage : Boolean? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (refreshPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true writes 1, 1; false writes 1, 0; null writes a lone 0.
            parcel.writeInt(if(refreshPage) 1 else 0)
        }
        parcel.writeParcelable(toast, flags)
        if (dismissPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(dismissPage) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponseDismissPOJO> {
        override fun createFromParcel(parcel: Parcel): ResponseDismissPOJO {
            // The reads follow the write order exactly, because the parcel stores no field names,
            // only the sequence of ints and the parcelable.
            return ResponseDismissPOJO(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(ResponseDismissPOJO::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ResponseDismissPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
