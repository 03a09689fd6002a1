/*
 * Describes a payment-failed widget with a title, an optional icon id and two subtitles, and
 * carries it across Android Parcels. writeToParcel and createFromParcel must handle the same six
 * values in the same order. The widget's key and view type come from two private fields that
 * default to fixed values.
 */
package com.elsavo.app.v2.widgets.hppaymentfailed

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class ZaltaVanFailedWidgetConfig(
    val titleText: String? = null,
    val icon: Int? = null,
    val subtitle1Text: String? = null,
    val subtitle2Text: String? = null,
    private val type: String =  "HP_PAYMENT_FAILED_WIDGET",
    private val typeInt : Int =  96
) : HPWidgetConfig() {



    // The copy falls back to the default type and view type
    override fun asWidget(): HPWidgetConfig {
        // Each string goes through JsonUtils.copyString, but the icon Int is passed as it is. The
        // new object is then given to copyFrom, with this object as the source.
        return ZaltaVanFailedWidgetConfig(
            titleText = JsonUtils.copyString(this.titleText),
            icon = this.icon,
            subtitle1Text = JsonUtils.copyString(this.subtitle1Text),
            subtitle2Text = JsonUtils.copyString(this.subtitle2Text)
        ).also { it.copyFrom(this) }
    }

    companion object CREATOR : Parcelable.Creator<ZaltaVanFailedWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): ZaltaVanFailedWidgetConfig {
            return ZaltaVanFailedWidgetConfig(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ZaltaVanFailedWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }



    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(titleText)
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(icon)
            }
            writeString(subtitle1Text)
            writeString(subtitle2Text)
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
