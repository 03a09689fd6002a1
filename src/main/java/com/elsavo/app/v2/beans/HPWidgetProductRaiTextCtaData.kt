/*
 * Describes a clickable row with title, subtitle, right icon, spacing, background, border and
 * action, which Gson parses and which is passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the eight fields in the same order, so a field
 * added to one must go at the same spot in the other. Text, icon and color objects travel as
 * Java-serialized values. The two MarginsParams and the border carry a 0/1 presence flag before
 * their content, and the action is written as a Parcelable that records its own class.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPIconData
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData

data class HPWidgetProductRaiTextCtaData(
        @SerializedName("Title") val title: HPTextData? = null,
        @SerializedName("Subtitle") val subtitle: HPTextData? = null,
        @SerializedName("RightIcon") val rightIcon: HPIconData? = null,
        @SerializedName("PaddingConfig") val paddingConfig: MarginsParams? = null,
        @SerializedName("MarginConfig") val marginConfig: MarginsParams? = null,
        @SerializedName("BgColor") val bgColor: ColorData? = null,
        @SerializedName("Border") val border: HPBorderData? = null,
        @SerializedName("Action") val action: CTAAction? = null
) : Parcelable {

    /**
     * Padding is read before margin, as writeToParcel writes them. Swapping these two reads would
     * still succeed but would silently exchange the values, since both are MarginsParams.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as HPTextData?,
            parcel.readSerializable() as HPTextData?,
            parcel.readSerializable() as HPIconData?,
            if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as ColorData?,
            if (parcel.readInt() != 0) HPBorderData.CREATOR.createFromParcel(parcel) else null,
            parcel.readParcelable(HPWidgetProductRaiTextCtaData::class.java.classLoader)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeSerializable(title)
            writeSerializable(subtitle)
            writeSerializable(rightIcon)
            if (paddingConfig == null) writeInt(0) else {
                writeInt(1)
                paddingConfig.writeToParcel(parcel, flags)
            }
            if (marginConfig == null) writeInt(0) else {
                writeInt(1)
                marginConfig.writeToParcel(parcel, flags)
            }
            writeSerializable(bgColor)
            if (border == null) writeInt(0) else {
                writeInt(1)
                border.writeToParcel(parcel, flags)
            }
            writeParcelable(action, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetProductRaiTextCtaData> {
        override fun createFromParcel(parcel: Parcel) = HPWidgetProductRaiTextCtaData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<HPWidgetProductRaiTextCtaData>(size)
    }
}
