/*
 * Describes a tab bar from JSON: indicator, title and selected-title colours as strings, plus an
 * optional list of tabs. It moves through a Parcel. The colours are written as plain strings. The
 * list is written as a presence flag, its size and each tab's parcel data, and the private Parcel
 * constructor reads them back in that order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TabsResponse(
    @SerializedName("IndicatorColor") val indicatorColor: String? = null,
    @SerializedName("TitleColor") val titleColor: String? = null,
    @SerializedName("SelectedTitleColor") val selectedTitleColor: String? = null,
    @SerializedName("Tabs") val tabs: List<BottomTab>? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run { if (this != 0) List(parcel.readInt()) { BottomTab.createFromParcel(parcel) } else null }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabsResponse) return false

        if (indicatorColor != other.indicatorColor) return false
        if (titleColor != other.titleColor) return false
        if (selectedTitleColor != other.selectedTitleColor) return false
        if (tabs != other.tabs) return false

        return true
    }

    /**
     * A null colour or a null list contributes 0 at its step of the hash.
     */
    override fun hashCode(): Int {
        var result = indicatorColor?.hashCode() ?: 0
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + (selectedTitleColor?.hashCode() ?: 0)
        result = 31 * result + (tabs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TabsResponse(" +
                "indicatorColor=$indicatorColor, " +
                "titleColor=$titleColor, " +
                "selectedTitleColor=$selectedTitleColor, " +
                "tabs=$tabs" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(indicatorColor)
        parcel.writeString(titleColor)
        parcel.writeString(selectedTitleColor)
        if (tabs != null) {
            parcel.writeInt(1)
            // Example: two tabs are written as 1, 2, then the first tab's data, then the second
            // tab's data.
            parcel.writeInt(tabs.size)
            tabs.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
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
