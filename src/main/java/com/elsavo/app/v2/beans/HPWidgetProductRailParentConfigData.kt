/*
 * Holds a product rail parent's padding, tab list, separator and background color, which Gson
 * reads from JSON and which travel through a Parcel. Padding, tabs and separator each carry an int
 * presence flag before their data, and the color is Java-serialized last. The constructor must
 * read in that exact sequence.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class HPWidgetProductRailParentConfigData(
    @SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams? = null,
    @SerializedName("ParentTabs")
    val parentTabs: List<HPTabItemData>? = null,
    @SerializedName("SeparatorConfig")
    val separatorConfig: HPSeparatorData? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else {
                // After the flag come a count and then each tab's parcel data. An empty list
                // writes flag 1 and size 0, and it comes back as an empty list rather than null.
                val size = source.readInt()
                ArrayList<HPTabItemData>(size).apply {
                    repeat(size) { add(HPTabItemData.CREATOR.createFromParcel(source)) }
                }
            },
            if (source.readInt() == 0) null else HPSeparatorData.CREATOR.createFromParcel(source),
            source.readSerializable() as ColorData?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (paddingConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            paddingConfig.writeToParcel(this, flags)
        }
        if (parentTabs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(parentTabs.size)
            for (tab in parentTabs) {
                tab.writeToParcel(this, flags)
            }
        }
        if (separatorConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            separatorConfig.writeToParcel(this, flags)
        }
        // The color is the last value in the parcel, matching the final read in the constructor.
        writeSerializable(bgColor)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPWidgetProductRailParentConfigData> = object : Parcelable.Creator<HPWidgetProductRailParentConfigData> {
            override fun createFromParcel(source: Parcel): HPWidgetProductRailParentConfigData = HPWidgetProductRailParentConfigData(source)
            override fun newArray(size: Int): Array<HPWidgetProductRailParentConfigData?> = arrayOfNulls(size)
        }
    }
}
