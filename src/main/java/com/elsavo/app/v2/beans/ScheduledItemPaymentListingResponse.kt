/*
 * Holds payment listing data from "ToolBar", "Sections", "CTA", "BottomInfo" and
 * "LowBalanceBottomInfo", and writes it to a Parcel in that field order. The toolbar, the sections
 * list and both bottom infos each get a 0 or 1 presence flag before their content. The CTA goes
 * through writeParcelable and readParcelable instead. Reading must follow exactly the order that
 * writing uses, so adding or moving a field means changing both methods together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ScheduledItemPaymentListingResponse(@SerializedName("ToolBar") val toolbar: OrderSchedulingToolbarData?, @SerializedName("Sections") val sections: List<WidgetSection>? = null, @SerializedName("CTA") val cta: CTA? = null, @SerializedName("BottomInfo") val bottomInfo: OrderSchedulingBottomInfoData? = null, @SerializedName("LowBalanceBottomInfo") val lowBalanceBottomInfo: OrderSchedulingBottomInfoData? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OrderSchedulingToolbarData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // sections are stored as a count followed by each item
            val size = parcel.readInt()
            val list = ArrayList<WidgetSection>(size)
            for (i in 0 until size) {
                list.add(WidgetSection.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readParcelable(ScheduledItemPaymentListingResponse::class.java.classLoader),
        if (parcel.readInt() == 0) null else OrderSchedulingBottomInfoData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderSchedulingBottomInfoData.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (toolbar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toolbar.writeToParcel(parcel, flags)
        }
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
        parcel.writeParcelable(cta, flags)
        if (bottomInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomInfo.writeToParcel(parcel, flags)
        }
        // Both bottom infos share one type, so swapping these two blocks would not fail; it would
        // silently exchange the two values on read.
        if (lowBalanceBottomInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lowBalanceBottomInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduledItemPaymentListingResponse> {
        override fun createFromParcel(parcel: Parcel): ScheduledItemPaymentListingResponse {
            return ScheduledItemPaymentListingResponse(parcel)
        }

        override fun newArray(size: Int): Array<ScheduledItemPaymentListingResponse?> {
            return arrayOfNulls(size)
        }
    }

}
