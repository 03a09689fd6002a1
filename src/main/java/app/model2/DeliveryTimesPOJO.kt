/*
 * Carries the optional DeliveryTimes that Gson parses from "response" and flattens it into a
 * Parcel for Android handoffs. writeToParcel and the private Parcel constructor share one layout:
 * a 1 or 0 presence flag, then the nested fields. A change to one side needs the same change to
 * the other.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryTimesPOJO(
    @SerializedName("response")
    val response: DeliveryTimes? = null
) : Parcelable {
    private constructor(input: Parcel) : this(
        input.readInt().let {
            // Any nonzero flag hands the parcel to DeliveryTimes.CREATOR at its current read
            // position.
            if (it != 0) DeliveryTimes.CREATOR.createFromParcel(input) else null
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (response != null) {
            writeInt(1)
            response.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryTimesPOJO> = object : Parcelable.Creator<DeliveryTimesPOJO> {
            override fun createFromParcel(input: Parcel): DeliveryTimesPOJO = DeliveryTimesPOJO(input)
            override fun newArray(size: Int): Array<DeliveryTimesPOJO?> = arrayOfNulls(size)
        }
    }
}
