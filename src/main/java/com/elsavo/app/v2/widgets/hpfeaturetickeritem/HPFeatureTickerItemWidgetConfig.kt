/*
 * Describes a ticker item widget with four optional text fields and converts it to and from an
 * Android Parcel. asWidget builds a new instance from each text passed through safeCopy.
 * writeToParcel writes every field in a fixed order, and CREATOR reads them back in that same
 * order, so the two sequences must change together.
 */
package com.elsavo.app.v2.widgets.hpfeaturetickeritem

import android.os.Parcel
import android.os.Parcelable

import app.text.copyString as safeCopy
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPFeatureTickerItemWidgetConfig constructor(
    val title: String? = null,
    val subtitle: String? = null,
    val caption: String? = null,
    val footer: String? = null,
    val type: String = "HP_FEATURE_TICKER_ITEM_WIDGET",
    val typeInt: Int = 117,
) : HPWidgetConfig() {


    override fun asWidget(): HPWidgetConfig {
        // Only the four texts are passed, so the new instance takes the default type and typeInt;
        // copyFrom(this) runs on it after construction.
        return HPFeatureTickerItemWidgetConfig(
            title = title.safeCopy(),
            subtitle = subtitle.safeCopy(),
            caption = caption.safeCopy(),
            footer = footer.safeCopy(),
        ).also { it.copyFrom(this) }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(subtitle)
            writeString(caption)
            writeString(footer)
            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPFeatureTickerItemWidgetConfig> {
        /**
         * The !! on type throws if the parcel holds a null string in that position.
         */
        override fun createFromParcel(parcel: Parcel): HPFeatureTickerItemWidgetConfig {
            return HPFeatureTickerItemWidgetConfig(
                title = parcel.readString(),
                subtitle = parcel.readString(),
                caption = parcel.readString(),
                footer = parcel.readString(),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPFeatureTickerItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
