/*
 * Holds optional padding and a list of tabs for a tab widget, read by Gson from the JSON keys
 * "PaddingConfig" and "Tabs", and carries them through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel share one layout: a flag and the padding, then a flag, the tab count
 * and each HPTabItemData written by its own methods. Equality and hashing use both fields.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HPTabWidgetType1ConfigData(
    @SerializedName("PaddingConfig") val paddingConfig: MarginsParams? = null,
    @SerializedName("Tabs") val tabs: List<HPTabItemData>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paddingConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paddingConfig!!.writeToParcel(parcel, flags)
        }
        if (tabs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // With three tabs the parcel gets [1, 3] and then the three items in list order; a
            // null list writes only [0].
            parcel.writeInt(tabs.size)
            tabs.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPTabWidgetType1ConfigData) return false

        if (paddingConfig != other.paddingConfig) return false
        if (tabs != other.tabs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paddingConfig?.hashCode() ?: 0
        // The hash starts from the padding's hash, then becomes 31 times that plus the list's
        // hash; with both null the result is 0.
        result = 31 * result + (tabs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HPTabWidgetType1ConfigData(paddingConfig=$paddingConfig, tabs=$tabs)"
    }

    companion object CREATOR : Parcelable.Creator<HPTabWidgetType1ConfigData> {
        override fun createFromParcel(parcel: Parcel): HPTabWidgetType1ConfigData {
            val paddingConfig = if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel)
            // tabs stays null when the flag is 0, so an absent list comes back as null rather than
            // empty; an empty list writes [1, 0] and comes back empty.
            var tabs: ArrayList<HPTabItemData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                tabs = ArrayList(size)
                repeat(size) { tabs.add(HPTabItemData.CREATOR.createFromParcel(parcel)) }
            }
            return HPTabWidgetType1ConfigData(paddingConfig, tabs)
        }

        override fun newArray(size: Int): Array<HPTabWidgetType1ConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
