/*
 * Groups five optional SettingConfig entries, each mapped by Gson from its own JSON key, and makes
 * the group Parcelable. Every entry is written as a presence int, 0 for null and 1 otherwise,
 * followed when present by the SettingConfig's own content. The Parcel constructor reads the five
 * slots back in the same order. All slots share one type and Creator, so argument order is the
 * only thing that maps each slot back to its property.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SettingsConfig(

        @SerializedName("PostTaxToggleConfig")
        val postTaxToggleConfig: SettingConfig? = null,

        @SerializedName("PocOrderApprovalToggleConfig")
        val accountManagerConfig: SettingConfig? = null,

        @SerializedName("WhatsappConfig")
        val whatsappConfig: SettingConfig? = null,

        @SerializedName("PrintConfig")
        val printConfig: SettingConfig? = null,

        @SerializedName("NudgeConfig")
        val nudgeConfig: SettingConfig? = null

) : Parcelable {
    /**
     * Argument order must match writeToParcel; for example a parcel holding only printConfig reads
     * flags 0, 0, 0, then 1 followed by that item, then a final 0 for nudgeConfig.
     */
    constructor(source: Parcel) : this(
            source.readInt().takeIf { it != 0 }?.let { SettingConfig.CREATOR.createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.let { SettingConfig.CREATOR.createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.let { SettingConfig.CREATOR.createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.let { SettingConfig.CREATOR.createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.let { SettingConfig.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (postTaxToggleConfig == null)
            writeInt(0)
        else {
            writeInt(1)
            postTaxToggleConfig.writeToParcel(dest, flags)
        }

        // accountManagerConfig is filled from the PocOrderApprovalToggleConfig key and is the
        // second slot, both here and in the constructor.
        if (accountManagerConfig == null)
            writeInt(0)
        else {
            writeInt(1)
            accountManagerConfig.writeToParcel(dest, flags)
        }

        if (whatsappConfig == null)
            writeInt(0)
        else {
            writeInt(1)
            whatsappConfig.writeToParcel(dest, flags)
        }

        if (printConfig == null)
            writeInt(0)
        else {
            writeInt(1)
            printConfig.writeToParcel(dest, flags)
        }

        if (nudgeConfig == null)
            writeInt(0)
        else {
            writeInt(1)
            nudgeConfig.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsConfig> = object : Parcelable.Creator<SettingsConfig> {
            override fun createFromParcel(source: Parcel): SettingsConfig = SettingsConfig(source)
            override fun newArray(size: Int): Array<SettingsConfig?> = arrayOfNulls(size)
        }
    }
}
