/*
 * Holds the search-rail widget settings and passes them through a Parcel, using the same layout as
 * the CTA config but a different default type and view type. asWidget builds a new instance whose
 * suggestion is copied by serialising it to JSON and parsing it back with Gson. Its strings are
 * copied with JsonUtils.copyString, and copyFrom then adds base-class state. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.elsavo.app.v2.widgets.hpsearchrail

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.Suggestions
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSearchRailWidgetConfig(
    val suggestion:Suggestions? = null,
    val displayType:String? = null,
    val referenceType:String? = null,

    private val type: String = "hp_search_rail_widget",
    private val typeInt: Int = 106
) : HPWidgetConfig() {

    override fun getUniqueKey(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * Because type and typeInt are left to their defaults, a copy of an instance read from a
     * parcel with other values reverts to hp_search_rail_widget and 106.
     */
    override fun asWidget(): HPWidgetConfig {
        val copy = HPSearchRailWidgetConfig(
            // Deep copy through a JSON round trip; a failed copy leaves the suggestion null.
            suggestion = suggestion?.let {
                try {
                    val gson = GsonProvider.gson()
                    gson.fromJson(gson.toJson(it), Suggestions::class.java)
                } catch (e: Exception) { null }
            },
            displayType = JsonUtils.copyString(displayType),
            referenceType = JsonUtils.copyString(referenceType)
        )
        copy.copyFrom(this)
        return copy
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (suggestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            suggestion.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.displayType)
        parcel.writeString(this.referenceType)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPSearchRailWidgetConfig> = object :
            Parcelable.Creator<HPSearchRailWidgetConfig> {
            // Named arguments are evaluated in the order written, which matches the write order:
            // flag, suggestion, displayType, referenceType, type, typeInt.
            override fun createFromParcel(parcel: Parcel): HPSearchRailWidgetConfig = HPSearchRailWidgetConfig(
                 suggestion = if (parcel.readInt() == 0) null else Suggestions.CREATOR.createFromParcel(parcel),
                 displayType = parcel.readString(),
                 referenceType = parcel.readString(),
                 type = parcel.readString()!!,
                 typeInt = parcel.readInt()
            )


            override fun newArray(size: Int): Array<HPSearchRailWidgetConfig?> = arrayOfNulls(size)
        }
    }

}
