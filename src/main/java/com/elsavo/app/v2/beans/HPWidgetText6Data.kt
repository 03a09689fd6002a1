/*
 * Holds a text widget's Gson-parsed fields and converts them to and from a Parcel. Strings are
 * written directly. HPTextData, ImageData and HPCheckboxData go through writeSerializable.
 * HPSpaceData, MarginsParams, GenericTooltipData and ImpressionTrackingData are written inline
 * behind a 0/1 presence flag. CREATOR appears before writeToParcel, but it reads in the same order
 * that writeToParcel writes, argument by argument. Any field added, removed or reordered must
 * therefore be mirrored in both places, or every later read shifts.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPCheckboxData
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * showTooltip is the only var and has no SerializedName key; it defaults to false and is still
 * parcelled as the final int.
 */
data class HPWidgetText6Data(
    @SerializedName("WidgetId") val widgetId: String? = null,
    @SerializedName("Title") val title: HPTextData? = null,
    @SerializedName("TitleImage") val titleImage: ImageData? = null,
    @SerializedName("TitleSeparator") val titleSeparator: HPSpaceData? = null,
    @SerializedName("LeftSeparator") val leftSeparator: HPSpaceData? = null,
    @SerializedName("SubTitle") val subTitle: HPTextData? = null,
    @SerializedName("SubTitleSeparator") val subtitleSeparator: HPSpaceData? = null,
    @SerializedName("RightSubtitle1") val rightSubtitle1: HPTextData? = null,
    @SerializedName("RightSubtitle2") val rightSubtitle2: HPTextData? = null,
    @SerializedName("PaddingConfig") val paddingConfig: MarginsParams? = null,
    @SerializedName("Tooltip") val tooltip: GenericTooltipData? = null,
    @SerializedName("Switch") val switchData: HPCheckboxData? = null,
    @SerializedName("MediaTooltipData") val mediaTooltipData: GenericTooltipData? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null,
    var showTooltip: Boolean = false


) : Parcelable {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild it.
     */
    companion object CREATOR : Parcelable.Creator<HPWidgetText6Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetText6Data {
            // Arguments are positional in constructor order and evaluated left to right. For
            // example, a titleSeparator flag of 0 yields null and consumes nothing more, while 1
            // lets HPSpaceData's creator read its own fields next.
            return HPWidgetText6Data(
                parcel.readString(),
                parcel.readSerializable() as HPTextData?,
                parcel.readSerializable() as ImageData?,
                if (parcel.readInt() == 0) null else HPSpaceData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HPSpaceData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as HPTextData?,
                if (parcel.readInt() == 0) null else HPSpaceData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as HPTextData?,
                parcel.readSerializable() as HPTextData?,
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GenericTooltipData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as HPCheckboxData?,
                if (parcel.readInt() == 0) null else GenericTooltipData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) ImpressionTrackingData.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HPWidgetText6Data?> {
            return arrayOfNulls(size)
        }
    }

    // Nullable Parcelable fields are written as a presence flag followed by their contents
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        // writeSerializable also accepts null, and readSerializable then returns null, so
        // serialized fields need no presence flag.
        parcel.writeSerializable(title)
        parcel.writeSerializable(titleImage)
        // The flag written here is what the matching HPSpaceData read in CREATOR checks before
        // calling HPSpaceData.CREATOR.
        if (titleSeparator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            titleSeparator.writeToParcel(parcel, flags)
        }
        if (leftSeparator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leftSeparator.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(subTitle)
        if (subtitleSeparator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitleSeparator.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(rightSubtitle1)
        parcel.writeSerializable(rightSubtitle2)
        if (paddingConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paddingConfig.writeToParcel(parcel, flags)
        }
        if (tooltip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tooltip.writeToParcel(parcel, flags)
        }
        // switchData is read back with readSerializable and a cast to HPCheckboxData, at the same
        // position in createFromParcel.
        parcel.writeSerializable(switchData)
        if (mediaTooltipData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mediaTooltipData.writeToParcel(parcel, flags)
        }
        // The reader tests this flag as != 0 instead of == 0, but the meaning is the same: 1 means
        // present.
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
        // Written last, because createFromParcel reads it as its final argument.
        parcel.writeInt(if (showTooltip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
