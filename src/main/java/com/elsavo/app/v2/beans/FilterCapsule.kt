/*
 * Holds one filter definition that Gson fills from JSON keys such as Type and Data, and passes it
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel are a
 * matched pair. Each nullable non-String field is preceded by an int flag, 0 for null and 1 for
 * present, and the reader must consume fields in exactly the writer's order. Nested options, icons
 * and tracking data are written into the same parcel by their own writeToParcel and read back
 * through their CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterCapsule(
    @SerializedName("Type")
    val filterType: String? = null,
    @SerializedName("SearchParamName")
    val searchParamName: String? = null,
    @SerializedName("Searchable")
    val searchable: Boolean? = null,
    @SerializedName("FilterName")
    val filterName: String? = null,
    @SerializedName("IsSelected")
    var isSelected: Boolean? = null,
    @SerializedName("Data")
    var filterData: List<FilterCapsuleData>? = null,
    @SerializedName("DropDownHeading")
    val dropDownHeading: String? = null,
    @SerializedName("SearchBarPlaceHolder")
    val searchBarPlaceHolder: String? = null,
    @SerializedName("ActionIcon")
    val actionIcon: ActionIcon? = null,
    @SerializedName("SecondaryIcon")
    val secondaryIcon: ActionIcon? = null,
    @SerializedName("HideClearAllCTA")
    val hideClearAllCTA: Boolean? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {

    /** The listing's name for isSelected; its setter has its own JVM name beside isSelected's. */
    var selected: Boolean?
        get() = isSelected
        @JvmName("setSelectedValue") set(value) { isSelected = value }

    /**
     * The match is exact and case-sensitive, so a null type or any other string, such as
     * "selectable_option", gives null and callers must handle an unknown filter kind.
     */
    fun toFilterType(): FilterType? {
        return when (filterType) {
            "SELECTABLE_OPTION" -> FilterType.SelectableOption
            "SELECT_OPTIONS_DROPDOWN" -> FilterType.SelectOptionsDropdown
            "SELECT_RADIO_OPTIONS_DROPDOWN" -> FilterType.SelectRadioOptionsDropdown
            else -> null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.filterType)
        parcel.writeString(this.searchParamName)
        // A nullable Boolean is written as a flag followed by the value. Null writes a single 0,
        // true writes 1,1 and false writes 1,0, so the reader can tell unset from false.
        this.searchable.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(this.filterName)
        this.isSelected.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // An empty list writes 1 and then a size of 0, and it comes back as an empty list rather
        // than null. Items carry no flag of their own, so the reader takes exactly size items in a
        // row.
        this.filterData.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(this.dropDownHeading)
        parcel.writeString(this.searchBarPlaceHolder)
        // The icon's fields follow the flag inline, so any mismatch in ActionIcon's own read and
        // write would shift every later field here.
        this.actionIcon.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        this.secondaryIcon.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        this.hideClearAllCTA.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        this.impressionTrackingData.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<FilterCapsule> {
        override fun createFromParcel(parcel: Parcel): FilterCapsule {
            // Kotlin evaluates arguments left to right, so reads happen in constructor-parameter
            // order, which matches writeToParcel field by field. A new field must go at the same
            // position in both.
            return FilterCapsule(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The initializer runs once per index in order, and each call consumes one
                    // nested FilterCapsuleData.
                    MutableList(size) { FilterCapsuleData.CREATOR.createFromParcel(parcel) }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ActionIcon.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ActionIcon.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FilterCapsule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterCapsule> = Creator()
    }
}
