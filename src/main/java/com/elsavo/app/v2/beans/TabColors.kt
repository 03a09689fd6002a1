/*
 * Holds four color strings, for selected and unselected tab text and backgrounds, as Gson reads
 * them from JSON, and parcels them as four strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TabColors(
    @SerializedName("SelectedTextColor")
    val selectedTextColor: String? = null,
    @SerializedName("UnSelectedTextColor")
    val unSelectedTextColor: String? = null,
    @SerializedName("SelectedBgColor")
    val selectedBgColor: String? = null,
    @SerializedName("UnSelectedBgColor")
    val unSelectedBgColor: String? = null
) : Parcelable {
    /**
     * Values are read by position, so the order of selected text, unselected text, selected
     * background and unselected background must match writeToParcel exactly; a new field has to go
     * in the same position on both sides.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedTextColor)
        dest.writeString(unSelectedTextColor)
        dest.writeString(selectedBgColor)
        dest.writeString(unSelectedBgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabColors> {
        override fun createFromParcel(parcel: Parcel): TabColors {
            return TabColors(parcel)
        }

        override fun newArray(size: Int): Array<TabColors?> {
            return arrayOfNulls(size)
        }
    }
}
