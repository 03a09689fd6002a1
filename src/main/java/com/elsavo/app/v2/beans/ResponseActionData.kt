/*
 * Holds the result of a user action as parsed by Gson: whether the screen should refresh or close,
 * which toast to show, a follow-up action and an updated product. The data is moved through a
 * Parcel. The nullable Booleans and the product use a leading 0/1 presence int. The toast and the
 * action go through writeParcelable, which records the class name and marks null on its own.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction

data class ResponseActionData(
        @SerializedName("RefreshPage") val refreshPage : Boolean? = null,
        @SerializedName("Toast") val toast : HPToastPOJO? = null,
        @SerializedName("DismissPage") val dismissPage : Boolean? = null,
        @SerializedName("Action") val action : CTAAction? = null,
        @SerializedName("Product") val product : ProductV2? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (refreshPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean becomes two ints: false is written as 1, 0 and true as 1, 1, which leaves
            // a lone 0 to mean null.
            parcel.writeInt(if(refreshPage) 1 else 0)
        }
        parcel.writeParcelable(toast, flags)
        if (dismissPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(dismissPage) 1 else 0)
        }
        parcel.writeParcelable(action, flags)
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponseActionData> {
        override fun createFromParcel(parcel: Parcel): ResponseActionData {
            return ResponseActionData(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(ResponseActionData::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(ResponseActionData::class.java.classLoader),
                if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResponseActionData?> {
            return arrayOfNulls(size)
        }
    }
}
