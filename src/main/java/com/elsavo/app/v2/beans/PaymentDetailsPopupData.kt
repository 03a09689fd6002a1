/*
 * Holds the heading, layout settings, widget sections and card settings of a payment details
 * popup, mapped from JSON keys through Gson annotations, and copies them to and from an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * heading, layout config, sections, card config. CREATOR hands that constructor to the framework
 * when the object is rebuilt.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData

data class PaymentDetailsPopupData(
    @SerializedName("Heading")
    val heading: HPTextData? = null,
    @SerializedName("LayoutConfig")
    val layoutConfig: PopupLayoutConfig = PopupLayoutConfig(),
    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null,
    @SerializedName("CardConfig")
    val cardConfig: PopupCardConfig? = null
) : Parcelable {

    /**
     * Reads the fields back in writeToParcel's order. layoutConfig has no presence flag because it
     * cannot be null. Sections and cardConfig each start with a 1/0 flag, so a written 0 restores
     * null rather than an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as HPTextData?,
        PopupLayoutConfig.CREATOR.createFromParcel(parcel),
        parcel.takeIf { it.readInt() != 0 }?.let {
            val size = it.readInt()
            MutableList(size) { WidgetSection.CREATOR.createFromParcel(parcel) }
        },
        parcel.takeIf { it.readInt() != 0 }?.let {
            PopupCardConfig.CREATOR.createFromParcel(it)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(heading)
        layoutConfig.writeToParcel(parcel, flags)
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            sections.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (cardConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetailsPopupData> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailsPopupData {
            return PaymentDetailsPopupData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDetailsPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
