/*
 * Maps a layout type string from JSON to one of the PopupLayoutType singletons. Only the raw
 * string is parceled, so the mapping runs again after unparceling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopupLayoutConfig(@SerializedName("LayoutType") private val _layoutType: String? = null) :
    Parcelable {
    /**
     * Only "normal" selects Normal; "card", null and any other value such as "grid" all fall back
     * to Card.
     */
    val layoutTypeInstance: PopupLayoutType
        get() = when (_layoutType) {
            "normal" -> PopupLayoutType.Normal.instance
            "card" -> PopupLayoutType.Card.instance
            else -> PopupLayoutType.Card.instance
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_layoutType);
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupLayoutConfig> {
        override fun createFromParcel(parcel: Parcel): PopupLayoutConfig {
            return PopupLayoutConfig(parcel.readString())
        }

        override fun newArray(size: Int): Array<PopupLayoutConfig?> {
            return arrayOfNulls(size)
        }
    }
}
