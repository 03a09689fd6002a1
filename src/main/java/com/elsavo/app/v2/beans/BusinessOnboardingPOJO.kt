/*
 * Wraps a GenericWidgetListResponse under the JSON key "response" for parcelling. writeToParcel
 * emits 0 for a null response, or 1 followed by the response's own fields. The Parcel constructor
 * reads that flag first and only then asks GenericWidgetListResponse.CREATOR to read, so the two
 * sides must stay in step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BusinessOnboardingPOJO(

    @field:SerializedName("response")
    val response: GenericWidgetListResponse? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GenericWidgetListResponse.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, followed by the response when present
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

    companion object CREATOR : Parcelable.Creator<BusinessOnboardingPOJO> {
        override fun createFromParcel(parcel: Parcel): BusinessOnboardingPOJO {
            return BusinessOnboardingPOJO(parcel)
        }

        override fun newArray(size: Int): Array<BusinessOnboardingPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
