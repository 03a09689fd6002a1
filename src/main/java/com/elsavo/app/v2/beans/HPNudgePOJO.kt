/*
 * Wraps the Gson "response" object of a nudge reply so it can be parcelled; its only state is that
 * optional HPNudgeResponse.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPNudgePOJO(
    @SerializedName("response") val response: HPNudgeResponse? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HPNudgePOJO> {
        override fun createFromParcel(parcel: Parcel): HPNudgePOJO {
            return HPNudgePOJO(
                if (parcel.readInt() == 0) null else HPNudgeResponse.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<HPNudgePOJO?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for a missing response, or 1 followed by the response's own fields, matching
        // the flag check in createFromParcel.
        when (response) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                response.writeToParcel(dest, flags)
            }
        }
    }
}
