/*
 * Bundles a widget section, a product, a toast and an optional flag for enabling the primary CTA,
 * all parsed by Gson. It writes these four slots to a Parcel in that order, and the constructor
 * reads them back in the same order. Changing only one side shifts every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO

data class ResponseWidgetSectionData(@SerializedName("WidgetSection") val widgetSection: WidgetSection? = null
                                ,@SerializedName("Product") val product: ProductV2? = null
                                ,@SerializedName("Toast") val toast: HPToastPOJO? = null
,@SerializedName("EnablePrimaryCTA") val primaryCTAEnabled: Boolean? = null)
    :Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else WidgetSection.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(ResponseWidgetSectionData::class.java.classLoader),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (widgetSection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            widgetSection.writeToParcel(parcel, flags)
        }
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(toast, flags)
        // A nullable Boolean takes up to two ints: null is 0, true is 1, 1, and false is 1, 0. The
        // constructor turns the second int back into true only when it is non-zero.
        if (primaryCTAEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (primaryCTAEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseWidgetSectionData> {
        override fun createFromParcel(parcel: Parcel): ResponseWidgetSectionData {
            return ResponseWidgetSectionData(parcel)
        }

        override fun newArray(size: Int): Array<ResponseWidgetSectionData?> {
            return arrayOfNulls(size)
        }
    }

}
