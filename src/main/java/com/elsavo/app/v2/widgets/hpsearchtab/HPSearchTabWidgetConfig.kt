/*
 * Describes a single search tab widget built from an optional suggestion plus display and
 * reference type strings, and moves it through a Parcel. The view type and unique key come
 * straight from typeInt and type. asWidget rebuilds an instance field by field before calling
 * copyFrom. The parcel layout in writeToParcel is mirrored read for read by createFromParcel.
 */
package com.elsavo.app.v2.widgets.hpsearchtab

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Suggestions
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSearchTabWidgetConfig(
    val suggestion: Suggestions? = null,
    val displayType: String? = null,
    val referenceType: String? = null,

    val type: String = "hp_search_tab",
    val typeInt: Int = 56) : HPWidgetConfig(){
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    // Copies the fields; type and typeInt fall back to their defaults.
    override fun asWidget(): HPWidgetConfig {
        val config = HPSearchTabWidgetConfig(
            suggestion = suggestion?.copy(),
            displayType = displayType?.let { String(it.toCharArray()) },
            referenceType = referenceType?.let { String(it.toCharArray()) },
        )
        config.copyFrom(this)
        return config
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 is written for a null suggestion. Otherwise a 1 is written and the suggestion writes
        // its own fields right after it.
        parcel.writeInt(if (suggestion == null) 0 else 1)
        suggestion?.writeToParcel(parcel, flags)
        parcel.writeString(displayType)
        parcel.writeString(referenceType)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPSearchTabWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPSearchTabWidgetConfig {
            // The first readInt consumes the presence flag. When it is 0, no Suggestions data is
            // read and the next read is displayType.
            return HPSearchTabWidgetConfig(
                if(parcel.readInt() == 0) null else Suggestions.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPSearchTabWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
