/*
 * Holds settings for a titled widget with a background color, border, text padding, outer padding
 * and impression tracking. Gson fills it from the SerializedName keys, and any field may be null.
 * writeToParcel and CREATOR.createFromParcel share one fixed field order. Nested parcelable models
 * are prefixed by a 0/1 flag so that null values survive the round trip.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData

data class HPWidgetText4Data(
    @SerializedName("WidgetId") val widgetId: String? = null,
    @SerializedName("Title") val title: HPTextData? = null,
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("Border") val border: HPBorderData? = null,
    @SerializedName("TextPaddingConfig") val textPaddingConfig: MarginsParams? = null,
    @SerializedName("PaddingConfig") val paddingConfig: MarginsParams? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Title and bgColor go through writeSerializable. The border and the last three fields each
     * write 1 followed by their own data, or a lone 0 when null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(widgetId)
        dest.writeSerializable(title)
        dest.writeSerializable(bgColor)
        if (border == null) dest.writeInt(0) else { dest.writeInt(1); border.writeToParcel(dest, flags) }
        if (textPaddingConfig == null) dest.writeInt(0) else { dest.writeInt(1); textPaddingConfig.writeToParcel(dest, flags) }
        if (paddingConfig == null) dest.writeInt(0) else { dest.writeInt(1); paddingConfig.writeToParcel(dest, flags) }
        if (impressionTrackingData == null) dest.writeInt(0) else { dest.writeInt(1); impressionTrackingData.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetText4Data> {
        /**
         * Reads run left to right in the written order. A 0 flag yields null without consuming any
         * more of the parcel.
         */
        override fun createFromParcel(parcel: Parcel): HPWidgetText4Data {
            return HPWidgetText4Data(
                parcel.readString(),
                parcel.readSerializable() as HPTextData?,
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HPWidgetText4Data?> {
            return arrayOfNulls(size)
        }
    }
}
