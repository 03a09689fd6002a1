/*
 * Holds a label, a value, an icon URL and an optional separator flag for a widget whose view type
 * and unique key come from typeInt and type. asWidget builds a new instance from the current
 * fields. writeToParcel and CREATOR.createFromParcel move it across a Parcel, so both must handle
 * the fields in the same order.
 */
package com.elsavo.app.v2.widgets.hpcreditneftdetail

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCreditNEFTDetailWidgetConfig(
    val label: String? = null,
    val value: String? = null,
    val iconUrl: String? = null,
    val showBottomSeparator: Boolean? = null,
    private val type: String = "HP_CREDIT_NEFT_DETAIL",
    private val typeInt: Int = 128
) : HPWidgetConfig() {

    override fun getViewType(): Int = typeInt
    override fun getUniqueKey(): String = type

    /**
     * Builds the new instance from the three strings, each passed through JsonUtils.copyString,
     * plus the separator flag, then hands this instance to copyFrom.
     */
    override fun asWidget(): HPWidgetConfig {
        val widgetConfig = HPCreditNEFTDetailWidgetConfig(
            JsonUtils.copyString(label),
            JsonUtils.copyString(value),
            JsonUtils.copyString(iconUrl),
            showBottomSeparator
        )
        widgetConfig.copyFrom(this)
        return widgetConfig
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(label)
            writeString(value)
            writeString(iconUrl)
            // A nullable Boolean takes one or two ints: null writes only 0, false writes 1 then 0,
            // and true writes 1 then 1.
            if (showBottomSeparator == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (showBottomSeparator) 1 else 0)
            }
            writeString(type)
            writeInt(typeInt)
        }
    }
    companion object CREATOR : Parcelable.Creator<HPCreditNEFTDetailWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCreditNEFTDetailWidgetConfig {
            // Reads in write order, so the presence int decides whether a second int is read
            // before type. readString()!! throws if the type slot holds null.
            return HPCreditNEFTDetailWidgetConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() !=0 ) parcel.readInt() !=0  else null,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCreditNEFTDetailWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
