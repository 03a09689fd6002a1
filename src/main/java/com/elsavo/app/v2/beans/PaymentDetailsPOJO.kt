/*
 * Wraps an optional PaymentDetailsResponse under the "response" JSON key and parcels it by
 * delegating to that class's own writeToParcel and CREATOR. A leading 0/1 int records whether the
 * response exists, so createFromParcel calls PaymentDetailsResponse.CREATOR only when a response
 * was written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDetailsPOJO(
    @SerializedName("response")
    val response: PaymentDetailsResponse? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested response writes its fields inline in this same parcel rather than as a
            // tagged Parcelable, so the reader has to call the matching CREATOR directly.
            response.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDetailsPOJO> = object : Parcelable.Creator<PaymentDetailsPOJO> {
            override fun createFromParcel(source: Parcel): PaymentDetailsPOJO {
                return PaymentDetailsPOJO(
                    if (source.readInt() == 0) null else PaymentDetailsResponse.CREATOR.createFromParcel(
                        source
                    )
                )
            }

            override fun newArray(size: Int): Array<PaymentDetailsPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
