/*
 * Describes a home-page search rails widget made of a nullable heading and a nullable list of
 * nested widget configs, with view type 105 and key "hp_search_rails_widget" by default. asWidget
 * builds a fresh instance from copies of the heading and the list. The Parcelable pair uses one
 * fixed field order: heading, presence flag, size and items, type, typeInt. Any change to
 * writeToParcel must be mirrored in createFromParcel.
 */
package com.elsavo.app.v2.widgets.hpsearchrails

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.utilities.copyList as deepCopy
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSearchRailsWidgetConfig(
    val heading: String? = null,
    val suggestionList: List<HPWidgetConfig>? = null,
    val type: String = "hp_search_rails_widget",
    val typeInt: Int = 105
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {
        // Only the heading and the list are passed, so the new instance gets the default type and
        // typeInt.
        return HPSearchRailsWidgetConfig(JsonUtils.copyString(heading), suggestionList?.deepCopy())
            .apply { copyFrom(this@HPSearchRailsWidgetConfig) }
    }

    companion object CREATOR : Parcelable.Creator<HPSearchRailsWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPSearchRailsWidgetConfig {
            val heading = parcel.readString()
            // Presence flag, then the size and each item
            val suggestionList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<HPWidgetConfig?>(size)
                for (index in 0 until size) {
                    // writeParcelable records each item's class name, so this class's loader must
                    // be able to resolve every nested HPWidgetConfig subclass.
                    list.add(parcel.readParcelable(HPSearchRailsWidgetConfig::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                list as List<HPWidgetConfig>
            }
            // Arguments are evaluated left to right, so type is read before typeInt, which matches
            // the write order.
            return HPSearchRailsWidgetConfig(
                heading,
                suggestionList, parcel.readString()!!,

                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPSearchRailsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(heading)
            if (suggestionList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(suggestionList.size)
                for (item in suggestionList) {
                    writeParcelable(item, flags)
                }
            }
            writeString(type)
            writeInt(typeInt)
        }
    }


}
