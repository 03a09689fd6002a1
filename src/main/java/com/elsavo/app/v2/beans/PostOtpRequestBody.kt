/*
 * Forms a request body with a source, an otp string serialized under the key OtpNumber, and
 * optional nested SelectPlanData under the key Data. Parcelling writes the two strings, then a
 * presence int, then the plan data's own fields when present. The constructor reads the same
 * sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostOtpRequestBody(
    @SerializedName("Source") val source: String? = null,
    @SerializedName("OtpNumber") val otp: String? = null,
    @SerializedName("Data") val planData: SelectPlanData? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else SelectPlanData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(otp)
        // presence flag, then the nested plan data
        if (planData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            planData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostOtpRequestBody> {
        override fun createFromParcel(parcel: Parcel): PostOtpRequestBody {
            return PostOtpRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<PostOtpRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
