/*
 * Holds a footer label and value with an optional Nudge between them, mapped by Gson from the
 * Label, Nudge and Value keys, and parcels them as the label string, the Nudge flag and body, then
 * the value string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundJourneyFooter(
    @SerializedName("Label") val label: String? = null,
    @SerializedName("Nudge") val nudge: Nudge? = null,
    @SerializedName("Value") val value: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if (nudge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nudge.writeToParcel(parcel, flags)
        }
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundJourneyFooter> {
        override fun createFromParcel(parcel: Parcel): RefundJourneyFooter {
            val label = parcel.readString()
            // A zero flag means no Nudge body follows, so the next read is the value string;
            // otherwise the Nudge reads its own fields before the value.
            val nudge = if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel)
            val value = parcel.readString()
            return RefundJourneyFooter(label, nudge, value)
        }

        override fun newArray(size: Int): Array<RefundJourneyFooter?> {
            return arrayOfNulls(size)
        }
    }
}
