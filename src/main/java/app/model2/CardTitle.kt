/*
 * Holds two optional CTA values that Gson reads from the TitleTag and Date keys, and moves them
 * through an Android Parcel. writeToParcel puts an int flag before each value, 1 when it is
 * present and 0 when it is null, and CREATOR reads those flags back in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardTitle(
    @SerializedName("TitleTag") val title: CTA? = null,
    @SerializedName("Date") val date: CTA? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title != null) {
            parcel.writeInt(1)
            title.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (date != null) {
            parcel.writeInt(1)
            date.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardTitle> {
        override fun createFromParcel(parcel: Parcel): CardTitle {
            // Each argument reads its flag first, and a nonzero flag means a CTA follows, so title
            // and then date must match the order they were written in.
            return CardTitle(
                if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CardTitle?> {
            return arrayOfNulls(size)
        }
    }
}
