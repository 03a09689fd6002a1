/*
 * Wraps an optional HPWidgetTextImageType2Data from the "response" JSON key so it can be passed in
 * a Parcel. A 0/1 presence int comes first, and the nested object's fields follow only after a 1.
 * The constructor reads them back in the same order through that type's CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseTextImage2(@SerializedName("response") val response: HPWidgetTextImageType2Data?=null):Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HPWidgetTextImageType2Data.CREATOR.createFromParcel(parcel))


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

    companion object CREATOR : Parcelable.Creator<ResponseTextImage2> {
        override fun createFromParcel(parcel: Parcel): ResponseTextImage2 {
            return ResponseTextImage2(parcel)
        }

        override fun newArray(size: Int): Array<ResponseTextImage2?> {
            return arrayOfNulls(size)
        }
    }


}
