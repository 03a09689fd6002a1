/*
 * Holds indicator and title color strings plus an optional list of BottomTab entries read from
 * JSON, and moves them through a Parcel. The three strings come first and the tab list last, and
 * the constructor mirrors the order used by writeToParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TabsResponse(
    @SerializedName("IndicatorColor")
    val indicatorColor: String? = null,
    @SerializedName("TitleColor")
    val titleColor: String? = null,
    @SerializedName("SelectedTitleColor")
    val selectedTitleColor: String? = null,
    @SerializedName("Tabs")
    val tabs: List<BottomTab>? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            BottomTab.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(indicatorColor)
        dest.writeString(titleColor)
        dest.writeString(selectedTitleColor)
        if (tabs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tabs.size)
            for (tab in tabs) {
                tab.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabsResponse> {
        override fun createFromParcel(parcel: Parcel): TabsResponse {
            return TabsResponse(parcel)
        }

        override fun newArray(size: Int): Array<TabsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
