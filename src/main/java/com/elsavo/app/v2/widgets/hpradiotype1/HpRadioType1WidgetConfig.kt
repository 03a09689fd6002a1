/*
 * Parcels optional radio-button widget data as a presence flag followed by the nested payload,
 * then the type key and view type id. asWidget returns its own concrete type, building a new
 * config from the data's copy() result and applying the inherited state through copyFrom.
 */
package com.elsavo.app.v2.widgets.hpradiotype1

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.HPWidgetRadioType1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpRadioType1WidgetConfig(
    var radioWidgetData: HPWidgetRadioType1Data? = null,
    private val type: String = "hp_radio_1_widget",
    private val typeInt: Int = 208
) : HPWidgetConfig(), Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else HPWidgetRadioType1Data.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (radioWidgetData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                radioWidgetData!!.writeToParcel(dest, flags)
            }
            writeString(type)
            writeInt(typeInt)
        }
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

    override fun asWidget(): HpRadioType1WidgetConfig {
        // The safe call keeps missing radio data as null, while type and typeInt fall back to
        // their defaults, which gives 208 for the view type.
        return HpRadioType1WidgetConfig(radioWidgetData?.copy()).apply {
            copyFrom(this@HpRadioType1WidgetConfig)
        }
    }

    companion object CREATOR : Parcelable.Creator<HpRadioType1WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpRadioType1WidgetConfig {
            return HpRadioType1WidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HpRadioType1WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }


}
