/*
 * Describes a popup made of a heading, an optional Nudge summary, a list of LineItem rows, a
 * footer row, two CTA values and raw JSON tracking parameters, all filled in by Gson. The private
 * constructor must read values in exactly the order writeToParcel writes them: heading, summary,
 * line items, footer, the two CTA values, then the tracking text. Nested Nudge and LineItem values
 * are preceded by a 0 or 1 presence flag, while the CTA values use Parcel's own parcelable
 * encoding.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class TPTPopupData(
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("Summary")
    val summary: Nudge? = null,
    @SerializedName("LineItems")
    val lineItems: List<LineItem>? = null,
    @SerializedName("Footer")
    val footer: LineItem? = null,
    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null,
    @SerializedName("SecondaryCTA")
    val secondaryCTA: CTA? = null,
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            LineItem.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else LineItem.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(TPTPopupData::class.java.classLoader),
        parcel.readParcelable(TPTPopupData::class.java.classLoader),
        parcel.readString()?.let { JsonParser.parseString(it) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        if (summary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            summary.writeToParcel(dest, flags)
        }
        if (lineItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lineItems.size)
            for (item in lineItems) {
                item.writeToParcel(dest, flags)
            }
        }
        if (footer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            footer.writeToParcel(dest, flags)
        }
        dest.writeParcelable(primaryCTA, flags)
        dest.writeParcelable(secondaryCTA, flags)
        dest.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TPTPopupData> {
        override fun createFromParcel(parcel: Parcel): TPTPopupData {
            return TPTPopupData(parcel)
        }

        override fun newArray(size: Int): Array<TPTPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
