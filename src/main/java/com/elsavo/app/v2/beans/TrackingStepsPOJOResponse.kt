/*
 * Holds a single message string from the message JSON key and writes it to a Parcel as one string,
 * which is the whole layout createFromParcel reads back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingStepsPOJOResponse(
    @SerializedName("message")
    val message: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null message is written as null and read back as null.
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingStepsPOJOResponse> {
        override fun createFromParcel(parcel: Parcel): TrackingStepsPOJOResponse {
            return TrackingStepsPOJOResponse(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrackingStepsPOJOResponse?> {
            return arrayOfNulls(size)
        }
    }
}
