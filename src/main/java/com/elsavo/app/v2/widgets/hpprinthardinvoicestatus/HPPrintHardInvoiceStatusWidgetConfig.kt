package com.elsavo.app.v2.widgets.hpprinthardinvoicestatus

import android.os.Parcel
import android.os.Parcelable

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.SettingsConfig
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Represents the configuration for a widget that displays the print status of a hard-copy invoice.
 *
 * @property settingsConfig The settings configuration for the widget.
 * @property type The type of the widget.
 * @property typeInt The integer representation of the widget type.
 */
data class HPPrintHardInvoiceStatusWidgetConfig(
        var settingsConfig: SettingsConfig? = null,
        val type: String = "HP_PRINT_HARD_INVOICE_STATUS_WIDGET",
        val typeInt: Int = 115
): HPWidgetConfig() {

    /**
     * Mirrors writeToParcel order: presence flag, optional settingsConfig, type, typeInt.
     * readString()!! throws if a null type was read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { SettingsConfig.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 1 means a SettingsConfig payload follows; 0 means none, and the reader then leaves
        // settingsConfig null.
        parcel.writeInt(if (settingsConfig != null) 1 else 0)
        settingsConfig?.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun asWidget(): HPWidgetConfig {
        // New instance keeps the default type and typeInt
        val config = HPPrintHardInvoiceStatusWidgetConfig(
                // Deep copy through a JSON round trip
                settingsConfig = settingsConfig?.let {
                    try {
                        val gson = GsonProvider.gson
                        gson.fromJson(gson.toJson(it), SettingsConfig::class.java)
                    } catch (exp: Exception) {
                        // A failed round trip yields a copy with a null settingsConfig rather than
                        // throwing.
                        null
                    }
                },
        )
        config.copyFrom(this)
        return config
    }

    /**
     * The key depends only on type, so two instances with the default type share one key.
     */
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    companion object CREATOR : Parcelable.Creator<HPPrintHardInvoiceStatusWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPPrintHardInvoiceStatusWidgetConfig {
            return HPPrintHardInvoiceStatusWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPPrintHardInvoiceStatusWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
