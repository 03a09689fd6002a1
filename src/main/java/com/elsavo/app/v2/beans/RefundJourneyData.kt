/*
 * Describes a refund journey as a list of RefundJourneyDetail rows, an optional
 * RefundJourneyFooter and heading, icon and subheading strings, read by Gson from the matching
 * keys. writeToParcel lays out the detail list first, then the footer, then the three strings, and
 * createFromParcel reads them back in that same order, handing each nested item to its own
 * CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundJourneyData(
    @SerializedName("Details") val details: List<RefundJourneyDetail>? = null,
    @SerializedName("Footer") val footer: RefundJourneyFooter? = null,
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("Icon") val icon: String? = null,
    @SerializedName("SubHeading") val subHeading: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many detail bodies follow; with no details, 1 and 0
            // are written and an empty list is rebuilt.
            parcel.writeInt(details.size)
            for (detail in details) {
                detail.writeToParcel(parcel, flags)
            }
        }
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer.writeToParcel(parcel, flags)
        }
        parcel.writeString(heading)
        parcel.writeString(icon)
        parcel.writeString(subHeading)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundJourneyData> {
        override fun createFromParcel(parcel: Parcel): RefundJourneyData {
            val details: ArrayList<RefundJourneyDetail>?
            if (parcel.readInt() == 0) {
                details = null
            } else {
                val size = parcel.readInt()
                details = ArrayList(size)
                repeat(size) {
                    details.add(RefundJourneyDetail.CREATOR.createFromParcel(parcel))
                }
            }
            val footer =
                if (parcel.readInt() != 0) RefundJourneyFooter.CREATOR.createFromParcel(parcel) else null
            // The strings come last, so they are read only after every detail and the footer have
            // consumed their own data.
            val heading = parcel.readString()
            val icon = parcel.readString()
            val subHeading = parcel.readString()
            return RefundJourneyData(details, footer, heading, icon, subHeading)
        }

        override fun newArray(size: Int): Array<RefundJourneyData?> {
            return arrayOfNulls(size)
        }
    }
}
