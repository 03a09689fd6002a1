/*
 * Describes the toolbar of a widget list screen (title, subtitle, prefix icon, corner radius,
 * background colour), mapped from JSON by Gson and made Parcelable. The text, icon and colour
 * objects go through writeSerializable, which also handles null. cornerRadius is a nullable Int,
 * so it is written behind a presence flag. The constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPIconData
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData

data class GenericWidgetListToolbarData(
    @SerializedName("Title")
    val title: HPTextData? = null,
    @SerializedName("Subtitle")
    val subtitle: HPTextData? = null,
    @SerializedName("PrefixIcon")
    val prefixIcon: HPIconData? = null,
    @SerializedName("CornerRadius")
    val cornerRadius: Int? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null
) : Parcelable {
    /**
     * Kotlin evaluates the arguments left to right, so the two readInt calls in the cornerRadius
     * expression use the flag first and then the value. For example, a radius of 12 is written as
     * 1, 12: the reader sees 1 and then reads 12. With null only 0 is written, and the second
     * readInt is skipped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as HPIconData?,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as ColorData?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(title)
        parcel.writeSerializable(subtitle)
        parcel.writeSerializable(prefixIcon)
        // The flag must come before the value even when it is zero. Without it, a null radius
        // could not be told apart from a real value of 0.
        if (cornerRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cornerRadius)
        }
        parcel.writeSerializable(bgColor)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericWidgetListToolbarData> {
            override fun createFromParcel(parcel: Parcel) = GenericWidgetListToolbarData(parcel)

            override fun newArray(size: Int): Array<GenericWidgetListToolbarData?> =
                arrayOfNulls(size)
        }
    }
}
