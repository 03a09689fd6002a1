/*
 * Wraps an optional ResponseTabType1Data taken from the "response" JSON key and makes it
 * Parcelable. Its Parcel form is a 0/1 presence int, followed by the nested data's own fields only
 * when the int is 1. The constructor reads the flag and then hands off to that type's CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseTabType1WidgetPOJO(
    @SerializedName("response") val response:ResponseTabType1Data?=null):Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ResponseTabType1Data.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<ResponseTabType1WidgetPOJO> {
        override fun createFromParcel(parcel: Parcel): ResponseTabType1WidgetPOJO {
            return ResponseTabType1WidgetPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ResponseTabType1WidgetPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
