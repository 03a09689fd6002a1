/*
 * Holds the optional MerchantResponse from the JSON key "response" and makes it Parcelable. Naming
 * the companion object CREATOR gives the class the static CREATOR field that Android looks up, so
 * no @JvmField property is needed here.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantOnboardingPOJO(
    @SerializedName("response")
    var merchantResponse: MerchantResponse? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MerchantOnboardingPOJO> {
        override fun createFromParcel(parcel: Parcel): MerchantOnboardingPOJO {
            return MerchantOnboardingPOJO(
                if (parcel.readInt() == 0) null else MerchantResponse.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<MerchantOnboardingPOJO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0 or 1 flag comes before the nested record, matching the readInt check in
        // createFromParcel.
        if (merchantResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            merchantResponse?.writeToParcel(dest, flags)
        }
    }
}
