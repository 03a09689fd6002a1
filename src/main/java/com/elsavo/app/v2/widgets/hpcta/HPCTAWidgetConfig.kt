/*
 * Describes a single call-to-action widget for the home-page widget list and makes it parcelable.
 * Its key and view type come from the type and typeInt constructor values, and asWidget builds a
 * fresh instance around a copy of the CTA.
 */
package com.elsavo.app.v2.widgets.hpcta

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCTAWidgetConfig(
    var cta: CTA? = null,
    private val type: String = "HP_CTA_WIDGET",
    private val typeInt: Int = 103
) : HPWidgetConfig() {
    override fun asWidget(): HPWidgetConfig {
        // The new instance gets the default type and typeInt, not this one's, before copyFrom runs
        // on it with this instance as the source.
        return HPCTAWidgetConfig(cta?.copy()).apply {
            copyFrom(this@HPCTAWidgetConfig)
        }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cta, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPCTAWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCTAWidgetConfig {
            return HPCTAWidgetConfig(
                parcel.readParcelable(HPCTAWidgetConfig::class.java.classLoader),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCTAWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
