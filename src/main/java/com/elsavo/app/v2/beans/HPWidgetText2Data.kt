/*
 * Holds display settings for a text widget with an optional button, styling, click action and
 * impression tracking. Gson fills it from the JSON keys in the SerializedName annotations, and
 * every field defaults to null. It moves between Android components as a Parcelable: writeToParcel
 * flattens the fields in declaration order, and CREATOR.createFromParcel rebuilds them by reading
 * in exactly that order. Nested parcelable models are preceded by a 0/1 presence flag.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

data class HPWidgetText2Data(
    @SerializedName("Text") val text: TextData? = null,
    @SerializedName("Button") val button: ButtonData? = null,
    @SerializedName("BorderData") val borderData: HPBorderData? = null,
    @SerializedName("BackgroundColor") val backgroundColor: ColorData? = null,
    @SerializedName("Gradient") val gradient: GradientColorData? = null,
    @SerializedName("Alignment") val alignment: String? = null,
    @SerializedName("ContentWrap") val contentWrap: Boolean? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("MarginConfig") val marginConfig: MarginsParams? = null,
    @SerializedName("RadiusParams") val radiusParams: RadiusParams? = null,
    @SerializedName("TextMarginConfig") val textMarginConfig: MarginsParams? = null,
    @SerializedName("PaddingConfig") val paddingConfig: MarginsParams? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
    /**
     * This write order is the parcel format. Any field added, removed or reordered must change the
     * same way in createFromParcel, or every later read shifts and returns wrong data or fails.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(text)
        dest.writeSerializable(button)
        // A flag of 1 means the nested border data follows. A flag of 0 means nothing follows, and
        // the reader yields null.
        if (borderData == null) dest.writeInt(0) else { dest.writeInt(1); borderData.writeToParcel(dest, flags) }
        dest.writeSerializable(backgroundColor)
        dest.writeSerializable(gradient)
        dest.writeString(alignment)
        // The nullable Boolean uses two ints so that all three states survive. Null writes 0,
        // false writes 1 then 0, and true writes 1 then 1.
        if (contentWrap != null) {
            dest.writeInt(1)
            dest.writeInt(if (contentWrap) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeParcelable(action, flags)
        if (marginConfig == null) dest.writeInt(0) else { dest.writeInt(1); marginConfig.writeToParcel(dest, flags) }
        if (radiusParams == null) dest.writeInt(0) else { dest.writeInt(1); radiusParams.writeToParcel(dest, flags) }
        if (textMarginConfig == null) dest.writeInt(0) else { dest.writeInt(1); textMarginConfig.writeToParcel(dest, flags) }
        if (paddingConfig == null) dest.writeInt(0) else { dest.writeInt(1); paddingConfig.writeToParcel(dest, flags) }
        if (impressionTrackingData == null) dest.writeInt(0) else { dest.writeInt(1); impressionTrackingData.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetText2Data> {
        /**
         * Kotlin evaluates positional constructor arguments left to right, so each read below
         * consumes the parcel in the order writeToParcel wrote it. A readSerializable result of a
         * different class makes its cast throw.
         */
        override fun createFromParcel(parcel: Parcel): HPWidgetText2Data {
            return HPWidgetText2Data(
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as ButtonData?,
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ColorData?,
                parcel.readSerializable() as GradientColorData?,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readParcelable(HPWidgetText2Data::class.java.classLoader),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RadiusParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<HPWidgetText2Data?> {
            return arrayOfNulls(size)
        }
    }
}
