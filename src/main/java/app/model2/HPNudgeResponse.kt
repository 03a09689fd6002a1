/*
 * Wraps an optional nudge so it can be carried in an Android Parcel. writeToParcel writes an int
 * flag, 1 when the nudge is present and 0 when not, followed by the nudge itself. createFromParcel
 * reads the flag first and only reads a nudge after a nonzero flag.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPNudgeResponse(
    @SerializedName("Nudge")
    val nudge: Nudge? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (nudge != null) {
            parcel.writeInt(1)
            nudge.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPNudgeResponse> {
        override fun createFromParcel(parcel: Parcel): HPNudgeResponse {
            return HPNudgeResponse(
                if (parcel.readInt() != 0) {
                    Nudge.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<HPNudgeResponse?> {
            return arrayOfNulls(size)
        }
    }


}
