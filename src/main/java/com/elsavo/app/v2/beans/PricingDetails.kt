/*
 * Describes one row of a pricing breakdown: a title with optional image, action, containers and
 * tooltip, a value with an optional strike-off value, an optional switch, and a mutable
 * showTooltip flag that carries no JSON annotation. It parcels itself field by field in
 * declaration order using three encodings. Nested beans get 0/1 presence flags and are written
 * through their own writeToParcel, titleAction uses writeParcelable, and switchData uses
 * writeSerializable. createFromParcel mirrors that sequence, so a change to one method needs the
 * same change at the same position in the other.
 */
package com.elsavo.app.v2.beans

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData

data class PricingDetails(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("TitleImage") val titleImage: ImageInfo? = null,
    @SerializedName("TitleAction") val titleAction: CTAAction? = null,
    @SerializedName("SubTitle") val subTitle: String? = null,
    @SerializedName("Value") val value: String? = null,
    @SerializedName("ValueIcon") val valueIcon: String? = null,
    @SerializedName("StrikeOffValue") val strikeOffValue: String? = null,
    @SerializedName("Tooltip") val tooltip: ToolTip? = null,
    @SerializedName("TitleContainer") val titleContainer: TitleContainerData? = null,
    @SerializedName("SubtitleContainer") val subTitleContainer: SubTitleContainerData? = null,
    @SerializedName("Switch") val switchData: CheckBoxData? = null,
    @SerializedName(value = "TooltipData", alternate = ["ToolTipData"])
    val tooltipData: GenericTooltipData? = null,
    var showTooltip: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (titleImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader checks the flag before it calls the nested creator. Without the 0 marker,
            // a null titleImage would leave the reader out of step with every later field.
            titleImage.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(titleAction, flags)
        parcel.writeString(subTitle)
        parcel.writeString(value)
        parcel.writeString(valueIcon)
        parcel.writeString(strikeOffValue)
        if (tooltip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tooltip.writeToParcel(parcel, flags)
        }
        if (titleContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            titleContainer.writeToParcel(parcel, flags)
        }
        if (subTitleContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subTitleContainer.writeToParcel(parcel, flags)
        }
        // switchData goes through Java serialization, so CheckBoxData must be Serializable. A null
        // is read back as null and then cast to CheckBoxData?.
        parcel.writeSerializable(switchData)
        if (tooltipData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tooltipData.writeToParcel(parcel, flags)
        }
        // The boolean is stored as an int, 1 for true and 0 for false, and decoded with != 0.
        // Because showTooltip is a var, its value at write time is what gets parcelled.
        parcel.writeInt(if (showTooltip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PricingDetails> {
        override fun createFromParcel(parcel: Parcel): PricingDetails {
            // ImageInfo is rebuilt through the parcelize parcelableCreator lookup, while the other
            // nested beans use their CREATOR objects. Both follow the same flag-then-body layout.
            return PricingDetails(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<ImageInfo>().createFromParcel(parcel),
                parcel.readParcelable(PricingDetails::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ToolTip.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TitleContainerData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SubTitleContainerData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as CheckBoxData?,
                if (parcel.readInt() == 0) null else GenericTooltipData.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PricingDetails?> {
            return arrayOfNulls(size)
        }
    }
}
