/*
 * Holds the title, subtitle and request-product texts for a product-request widget, and moves them
 * across a Parcel with a fixed type key and view type id that identify the widget. Fields are
 * written and read in the same order, and asWidget builds a new instance from copied texts before
 * copyFrom applies the inherited state.
 */
package com.elsavo.app.v2.widgets.hpproductrequest

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString as deepCopy
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPProductRequestWidgetConfig(
    val title: String? = null,
    val subtitle: String? = null,
    val requestProductText: String? = null,
    private val type: String = "hp_product_request_widget",
    private val typeInt: Int = 94,
) : HPWidgetConfig(), Parcelable {
    /**
     * Reads fields in writeToParcel order, and the !! relies on type always having been written as
     * a non-null String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(requestProductText)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun asWidget(): HPWidgetConfig {

        // Only the three texts are passed, so the new instance takes the default type and typeInt
        // (94) rather than this instance's values.
        return HPProductRequestWidgetConfig(title.deepCopy(), subtitle.deepCopy(), requestProductText.deepCopy()).apply {
            copyFrom(this@HPProductRequestWidgetConfig)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPProductRequestWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPProductRequestWidgetConfig {
            return HPProductRequestWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPProductRequestWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
