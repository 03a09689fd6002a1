/*
 * Holds the optional Nudge taken from the Gson key "Nudge" and passes it through a Parcel, one
 * level below HPNudgePOJO.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPNudgeResponse(
    @SerializedName("Nudge") val nudge: Nudge? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HPNudgeResponse> {
        override fun createFromParcel(parcel: Parcel): HPNudgeResponse {
            return HPNudgeResponse(
                if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HPNudgeResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The int flag tells createFromParcel whether to call Nudge.CREATOR. Without it, a
            // null nudge could not be told apart from the nudge's first written field.
            when (nudge) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    nudge.writeToParcel(this, flags)
                }
            }
        }
    }
}
