/*
 * Holds a comment box widget's id, border, background, text, hint, save and edit CTAs, line count,
 * enter action and minimum characters data, filled from JSON by Gson using the SerializedName
 * keys. editCTA, lineCount, enterAction and minimumCharactersData are vars and can be changed
 * after parsing. writeToParcel flattens the object to a Parcel, and Creator.createFromParcel
 * rebuilds it by reading fields in exactly the order they were written. Nested data classes and
 * lineCount get an int presence flag before their contents.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class HPWidgetCommentBoxData(@SerializedName("WidgetId") val widgetId: String? = null,
                                  @SerializedName("BorderData") val borderData: HPBorderData? = null,
                                  @SerializedName("BackgroundColor") val backgroundColor: ColorData? = null,
                                  @SerializedName("Text") val text: TextData? = null,
                                  @SerializedName("HintText") val hintText: TextData? = null,
                                  @SerializedName("BackGroundContainer") val backgroundContainer: BackgroundContainer? = null,
                                  @SerializedName("SaveDesignCTA") val saveCTA: CTA? = null,
                                  @SerializedName("EditDesignCTA") var editCTA: CTA? = null,
                                  @SerializedName("LineCount") var lineCount: Int? = null,
                                  @SerializedName("EnterAction") var enterAction: String? = null,
                                  @SerializedName("MinimumCharactersData") var minimumCharactersData: MinimumCharactersData? = null,
                                  @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * Strings and serializable values such as the color and texts record their own null marker, so
     * no flag comes before them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(widgetId)
        dest.run {
            borderData.also { writeInt(if (it != null) 1 else 0) }?.writeToParcel(this, flags)
            writeSerializable(backgroundColor)
            writeSerializable(text)
            writeSerializable(hintText)
            backgroundContainer.also { writeInt(if (it != null) 1 else 0) }?.writeToParcel(this, flags)
            // writeParcelable stores the class name along with the object and handles null itself;
            // reading it back needs a class loader that can load CTA, so this class's loader is
            // passed.
            writeParcelable(saveCTA, flags)
            writeParcelable(editCTA, flags)
            // lineCount is written as a flag and then the value: 5 writes 1 then 5, while null
            // writes only 0, so a count of 0 stays distinct from a missing count.
            lineCount.also { writeInt(if (it != null) 1 else 0) }?.apply { writeInt(this) }
            writeString(enterAction)
            minimumCharactersData.also { writeInt(if (it != null) 1 else 0) }?.writeToParcel(this, flags)
            impressionTrackingData.also { writeInt(if (it != null) 1 else 0) }?.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<HPWidgetCommentBoxData> {
        /**
         * Kotlin evaluates constructor arguments left to right, which lines each read up with its
         * matching write; a single mismatch would shift every later field.
         */
        override fun createFromParcel(source: Parcel): HPWidgetCommentBoxData = HPWidgetCommentBoxData(
                source.readString(),
                source.readInt().takeIf { it != 0 }?.run { HPBorderData.CREATOR.createFromParcel(source) },
                source.readSerializable() as ColorData?,
                source.readSerializable() as TextData?,
                source.readSerializable() as TextData?,
                source.readInt().takeIf { it != 0 }?.run { BackgroundContainer.CREATOR.createFromParcel(source) },
                source.readParcelable<CTA>(HPWidgetCommentBoxData::class.java.classLoader),
                source.readParcelable<CTA>(HPWidgetCommentBoxData::class.java.classLoader),
                source.readInt().takeIf { it != 0 }?.run { source.readInt() },
                source.readString(),
                source.readInt().takeIf { it != 0 }?.run { MinimumCharactersData.CREATOR.createFromParcel(source) },
                source.readInt().takeIf { it != 0 }?.run { ImpressionTrackingData.CREATOR.createFromParcel(source) }
        )

        override fun newArray(size: Int): Array<HPWidgetCommentBoxData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPWidgetCommentBoxData> = Creator()
    }
}
