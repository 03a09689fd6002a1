/*
 * Carries a widget's HTML text with optional impression tracking data, as Gson parses them from
 * JSON, and copies both through a Parcel using the paired constructor and writeToParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPWidgetHtmlTextData(
    @SerializedName("text")
    val htmlText: String? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
    /**
     * Reads the text, then a flag int. Only a flag other than 0 makes it read the tracking
     * payload, matching the 1 or 0 that writeToParcel puts before it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(htmlText)
        impressionTrackingData?.let {
            parcel.writeInt(1);
            it.writeToParcel(parcel, flags)
        }
            ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetHtmlTextData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetHtmlTextData {
            return HPWidgetHtmlTextData(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetHtmlTextData?> {
            return arrayOfNulls(size)
        }
    }
}
