/*
 * Describes a dropdown form widget: its icon, current text and hint, styling, whether input is
 * mandatory, the list of choices, tracking data and the chosen item's id. Gson loads it, and it
 * travels between components as a Parcelable. dropdownText, isMandatory, dropdownSelectedId and
 * uploadUrl are var, so they can change after parsing. writeToParcel and createFromParcel walk the
 * fields in one fixed order, with an int flag of 0 for null ahead of each nullable value that is
 * not Serializable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPIconData
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData

data class HPDropdownWidgetType1Data (
    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("RightIcon")
    val rightIcon: HPIconData? = null,
    @SerializedName("DropdownText")
    var dropdownText: HPTextData? = null,
    @SerializedName("DropdownHintText")
    val dropdownHintText: HPTextData? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("RadiusParams")
    val radiusParams: RadiusParams? = null,
    @SerializedName("Border")
    val border: HPBorderData? = null,
    @SerializedName("IsMandatory")
    var isMandatory: Boolean? = null,
    @SerializedName("DropdownData")
    val dropdownListData: List<HPDropdownListItemData>? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,
    var dropdownSelectedId: Int? = null,
): Parcelable {
    /** Where the widget's input is uploaded; written last in the parcel. */
    @SerializedName("UploadUrl")
    var uploadUrl: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(widgetId)
        dest.writeSerializable(rightIcon)
        dest.writeSerializable(dropdownText)
        dest.writeSerializable(dropdownHintText)
        dest.writeSerializable(bgColor)

        if(radiusParams == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            radiusParams.writeToParcel(dest, flags)
        }

        if(border == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            border.writeToParcel(dest, flags)
        }

        // A Boolean? takes two ints. Null writes 0, true writes 1 then 1, and false writes 1 then
        // 0; the reader turns the second int back into a Boolean with != 0.
        if(isMandatory == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMandatory == true) 1 else 0)
        }

        // The list goes out as the flag, its size, then each item's own fields in turn. Two items
        // give 1, 2, then the first item's flag, id and title, then the second item's.
        if(dropdownListData == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dropdownListData.size)
            dropdownListData.forEach{ item ->
                item.writeToParcel(dest, flags)
            }
        }

        if(impressionTrackingData == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            impressionTrackingData.writeToParcel(dest, flags)
        }

        if(dropdownSelectedId == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because dropdownSelectedId is a var property, which Kotlin will not
            // smart-cast after the null check.
            dest.writeInt(dropdownSelectedId!!)
        }

        // uploadUrl is a body property, not a constructor parameter, so it is written last and
        // restored by the apply at the end of createFromParcel. Being outside the constructor, it
        // is also left out of the data class's equals, hashCode, copy and toString.
        dest.writeString(uploadUrl)
    }

    companion object CREATOR : Parcelable.Creator<HPDropdownWidgetType1Data> {
        override fun createFromParcel(parcel: Parcel): HPDropdownWidgetType1Data {
            return HPDropdownWidgetType1Data(
                parcel.readString(),
                parcel.readSerializable() as HPIconData?,
                parcel.readSerializable() as HPTextData?,
                parcel.readSerializable() as HPTextData?,
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() == 0) null else RadiusParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    val len = parcel.readInt()
                    // List(len) calls the item creator len times in index order, and each call
                    // consumes one item's fields. A size of 0 yields an empty list, not null.
                    List(len) { HPDropdownListItemData.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            ).apply { uploadUrl = parcel.readString() }
        }

        override fun newArray(size: Int): Array<HPDropdownWidgetType1Data?> {
            return arrayOfNulls(size)
        }
    }
}
