/*
 * Wraps one optional TrackingStepsPOJOResponse, which Gson reads from the response key, so it can
 * be passed through a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingStepsPOJO(
    @SerializedName("response")
    val response: TrackingStepsPOJOResponse?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether a response follows
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Delegates to the nested writeToParcel, so everything after the flag follows the
            // layout that class writes.
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingStepsPOJO> {
        override fun createFromParcel(parcel: Parcel): TrackingStepsPOJO {
            // A flag of 0 yields a null response, and any other value makes the nested CREATOR
            // read the rest of the parcel.
            return TrackingStepsPOJO(
                if (parcel.readInt() == 0) null
                else TrackingStepsPOJOResponse.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TrackingStepsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
