/*
 * Holds toolbar display settings read from JSON through Gson's SerializedName keys, and lets them
 * be passed between Android components as a Parcel. The Parcel constructor and writeToParcel must
 * handle the fields in the same order: seven strings, then the gradient as a Serializable, then
 * tabColors behind an int presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData

data class ToolbarData(
    @SerializedName("BackgroundImage")
    val backgroundImage: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("TitleImage")
    val titleImage: String? = null,
    @SerializedName("SubTitle")
    val subTitle: String? = null,
    @SerializedName("TitleColor")
    val titleColor: String? = null,
    @SerializedName("SubTitleColor")
    val subTitleColor: String? = null,
    @SerializedName("BackIconColor")
    val backIconColor: String? = null,
    @SerializedName("Gradient")
    val gradient: GradientColorData? = null,
    @SerializedName("TabColors")
    val tabColors: TabColors? = null,
) : Parcelable {
    /**
     * TabColors is read only when the flag is nonzero. A 0 flag leaves it null and reads nothing
     * more, so the data of the next field is not consumed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as GradientColorData?,
        parcel.readInt().takeIf { it != 0 }?.let { TabColors.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundImage)
        dest.writeString(title)
        dest.writeString(titleImage)
        dest.writeString(subTitle)
        dest.writeString(titleColor)
        dest.writeString(subTitleColor)
        dest.writeString(backIconColor)
        dest.writeSerializable(gradient)
        // Writes 1 followed by the nested TabColors fields, or only 0 when it is null, because a
        // null TabColors has no writeToParcel to call.
        tabColors?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<ToolbarData> {
        override fun createFromParcel(parcel: Parcel) : ToolbarData = ToolbarData(parcel)

        override fun newArray(size: Int): Array<ToolbarData?> = arrayOfNulls(size)
    }
}
