/*
 * Holds the settings of a tabbed widget, read from JSON by Gson through the SerializedName keys
 * and passed between Android components as a Parcelable. writeToParcel writes the fields in
 * constructor order. Before each nested object, the optional count and the list, it writes a 0 or
 * 1 presence flag, while the string and the two Serializable fields handle null themselves.
 * Creator reads that same sequence back, so adding, removing or reordering a field means changing
 * both methods together.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData

data class HPTabWidgetType1Data(
    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("TabsConfig")
    val tabsConfig: HPTabWidgetType1ConfigData? = null,
    @SerializedName("SeparatorColor")
    val separatorColor: ColorData? = null,
    @SerializedName("VisibleListCount")
    val visibleListCount: Int? = null,
    @SerializedName("TextCTA")
    var textCTA: HPTextData? = null,
    @SerializedName("RvPaddingConfig")
    val rvPaddingConfig: MarginsParams? = null,
    @SerializedName("SeparatorConfig")
    val separatorConfig: HPSeparatorData? = null,
    @SerializedName("WidgetList")
    val widgetList: List<WidgetSection>? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each optional value becomes a flag then its payload: a visibleListCount of 3 is written as 1
     * then 3, and null as a single 0, the only layout Creator expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(widgetId)
        if (tabsConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tabsConfig.writeToParcel(dest, flags)
        }
        dest.writeSerializable(separatorColor)
        if (visibleListCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(visibleListCount)
        }
        dest.writeSerializable(textCTA)
        if (rvPaddingConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rvPaddingConfig.writeToParcel(dest, flags)
        }
        if (separatorConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            separatorConfig.writeToParcel(dest, flags)
        }
        // The list is written as flag, size, then each section's own payload, so two sections give
        // 1, 2, section, section. An empty list gives 1, 0 and reads back as an empty list, not
        // null.
        if(widgetList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(widgetList.size)
            widgetList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (impressionTrackingData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            impressionTrackingData.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<HPTabWidgetType1Data> {
        override fun createFromParcel(parcel: Parcel): HPTabWidgetType1Data {
            // Kotlin evaluates these positional arguments left to right, so the reads consume the
            // parcel in the order writeToParcel wrote it; one flag read out of place would shift
            // every later field.
            return HPTabWidgetType1Data(
                parcel.readString(),
                if(parcel.readInt() == 0) null else HPTabWidgetType1ConfigData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as HPTextData?,
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HPSeparatorData.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<WidgetSection>(size).apply {
                        repeat(size) {
                            add(WidgetSection.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HPTabWidgetType1Data?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HPTabWidgetType1Data> = HPTabWidgetType1Data.Creator()
    }
}
