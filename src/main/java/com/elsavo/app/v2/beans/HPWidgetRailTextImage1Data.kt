/*
 * Holds a rail of text-and-image filter options with a header and a layout type, parsed from JSON
 * by Gson and parceled as a Parcelable. The header is written with Java serialization and the
 * layout type as a plain string. The option list is written as a presence flag, then a count, then
 * each element, and the impression data follows behind its own flag. createFromParcel reads them
 * back in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class HPWidgetRailTextImage1Data(
    @SerializedName("HeaderText")
    val headerText: TextData? = null,
    @SerializedName("LayoutType")
    val layoutType: String? = null,
    @SerializedName("FilterOptions")
    val filterOptions: List<HPWidgetTextImageType1Data>? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<HPWidgetRailTextImage1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetRailTextImage1Data {
            return HPWidgetRailTextImage1Data(
                parcel.readSerializable() as TextData?,
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else {
                    // The count written by writeToParcel sizes the list and fixes how many element
                    // records are read. An empty list writes 1, 0 and comes back as an empty list
                    // rather than null.
                    val size = parcel.readInt()
                    ArrayList<HPWidgetTextImageType1Data>(size).apply {
                        for (i in 0 until size){
                            add(HPWidgetTextImageType1Data.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HPWidgetRailTextImage1Data?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(headerText)
        parcel.writeString(layoutType)
        if (filterOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterOptions.size)
            for (data in filterOptions) {
                data.writeToParcel(parcel, flags)
            }
        }
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }
}
