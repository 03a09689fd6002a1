/*
 * Describes one settings row (icon, text, status, subtitle, tooltip and info data) as read from
 * JSON by Gson and passed between Android components as a Parcelable. The three strings go first
 * through writeString and readString, which keep null as is. Each nested object then gets a 0 or 1
 * presence int followed by its own parcel content. The Parcel constructor reads in exactly this
 * order, so adding or moving a field means changing both sides together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SettingConfig(

        @SerializedName("Icon")
        val icon: String? = null,

        @SerializedName("Text")
        val text: String? = null,

        @SerializedName("Status")
        var status: String? = null,

        @SerializedName("SubtitleContainer")
        val subtitleContainer: SubtitleContainer? = null,

        @SerializedName(value = "ToolTipData", alternate = arrayOf("TooltipData"))
        val tooltipData: GenericTooltipData? = null,

        @SerializedName("InfoData")
        val infoData: GenericTooltipData? = null


) : Parcelable {
    /**
     * tooltipData and infoData use the same Creator, so only their position in the stream tells
     * them apart; swapping those two reads would silently exchange them.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().takeIf { it != 0 }?.let { SubtitleContainer.CREATOR.createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.let { GenericTooltipData.CREATOR.createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.let { GenericTooltipData.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(icon)
        writeString(text)
        // status is a var, so the value written is whatever it holds at the moment of parceling.
        writeString(status)

        if (subtitleContainer == null)
            writeInt(0)
        else {
            writeInt(1)
            subtitleContainer.writeToParcel(dest, flags)
        }

        if (tooltipData == null)
            writeInt(0)
        else {
            writeInt(1)
            tooltipData.writeToParcel(dest, flags)
        }

        if (infoData == null)
            writeInt(0)
        else {
            writeInt(1)
            infoData.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingConfig> = object : Parcelable.Creator<SettingConfig> {
            override fun createFromParcel(source: Parcel): SettingConfig = SettingConfig(source)
            override fun newArray(size: Int): Array<SettingConfig?> = arrayOfNulls(size)
        }
    }
}
