package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Similar to [SuccessResponse], [SuccessResponseV2] data class contains a single
 * member [message] represented by a [String], which is annotated with "message"
 * using [SerializedName].
 */
data class SuccessResponseV2(@SerializedName("message") val message: String) : Parcelable {
    /**
     * The !! throws if the string read is null, so the parcel must hold a non-null message here.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    /**
     * The same layout is embedded inline by SuccessPOJO, so changing it changes that class too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessResponseV2> {
        override fun createFromParcel(parcel: Parcel): SuccessResponseV2 {
            return SuccessResponseV2(parcel)
        }

        override fun newArray(size: Int): Array<SuccessResponseV2?> {
            return arrayOfNulls(size)
        }
    }
}
