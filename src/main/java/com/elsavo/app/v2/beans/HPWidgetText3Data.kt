/*
 * Holds settings for a widget with flipping text and a title, parsed by Gson from the
 * SerializedName keys, with every field defaulting to null. Parcelable support is written by hand.
 * writeToParcel emits the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order, so the two must always be edited together.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.GradientColorData

data class HPWidgetText3Data(
    @SerializedName("WidgetId") val widgetId: String? = null,
    @SerializedName("FlippingText") val flippingText: FlipperTextData? = null,
    @SerializedName("Title") val title: HPTextData? = null,
    @SerializedName("Gradient") val gradient: GradientColorData? = null,
    @SerializedName("MarginConfig") val marginConfig: MarginsParams? = null,
    @SerializedName("TextMarginConfig") val textMarginConfig: MarginsParams? = null,
    @SerializedName("PaddingConfig") val paddingConfig: MarginsParams? = null,
    @SerializedName("ContentWrap") val contentWrap: Boolean? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nested parcelable field and contentWrap is preceded by a presence int: 1 when a value
     * follows, 0 when it is null. Strings and Serializable values are written directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(widgetId)
        if (flippingText == null) dest.writeInt(0) else { dest.writeInt(1); flippingText.writeToParcel(dest, flags) }
        dest.writeSerializable(title)
        dest.writeSerializable(gradient)
        if (marginConfig == null) dest.writeInt(0) else { dest.writeInt(1); marginConfig.writeToParcel(dest, flags) }
        if (textMarginConfig == null) dest.writeInt(0) else { dest.writeInt(1); textMarginConfig.writeToParcel(dest, flags) }
        if (paddingConfig == null) dest.writeInt(0) else { dest.writeInt(1); paddingConfig.writeToParcel(dest, flags) }
        // If contentWrap is false, this writes 1 then 0 and it reads back as false. If it is null,
        // only 0 is written, so the next read starts at the impressionTrackingData flag.
        if (contentWrap == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (contentWrap) 1 else 0) }
        if (impressionTrackingData == null) dest.writeInt(0) else { dest.writeInt(1); impressionTrackingData.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetText3Data> {
        /**
         * Arguments are evaluated left to right, which matches the write sequence. Reading one
         * field out of order shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): HPWidgetText3Data {
            return HPWidgetText3Data(
                parcel.readString(),
                if (parcel.readInt() == 0) null else FlipperTextData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as HPTextData?,
                parcel.readSerializable() as GradientColorData?,
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<HPWidgetText3Data?> {
            return arrayOfNulls(size)
        }
    }
}
