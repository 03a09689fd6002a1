/*
 * Describes an expandable similar-items control that Gson fills from JSON and that travels as a
 * Parcelable. It holds icons, text, colours, a border, a divider colour and two flags. The icon,
 * text and colour values go through Java serialization, the border through its own Parcelable
 * code, and the Booleans as flag-plus-value ints. A nested SimilarItems of the same type is
 * written inline at the end, so writing and reading recurse once per level of nesting.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

data class SimilarItems(
    @SerializedName("ExpandedIcon") val expandedIcon: IconData? = null,

    @SerializedName("CollapsedIcon") val collapsedIcon: IconData? = null,

    @SerializedName("Text") val text: TextData? = null,

    @SerializedName("LeftIcon") val leftIcon: IconData? = null,

    @SerializedName("BackgroundColor") val backgroundColor: ColorData? = null,

    @SerializedName("BorderData") val borderData: HPBorderData? = null,

    @SerializedName("DividerColor") val dividerColor: ColorData? = null,

    @SerializedName("IsExpanded") val isExpanded: Boolean? = null,

    @SerializedName("ShowSimilar") val showSimilar: Boolean? = null,

    @SerializedName("SimilarItems") val similarItems: SimilarItems? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeSerializable accepts null, and createFromParcel casts each readSerializable result
        // back to the type written in the same position.
        dest.writeSerializable(expandedIcon)
        dest.writeSerializable(collapsedIcon)
        dest.writeSerializable(text)
        dest.writeSerializable(leftIcon)
        dest.writeSerializable(backgroundColor)
        if (borderData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            borderData.writeToParcel(dest, flags)
        }
        dest.writeSerializable(dividerColor)
        // Flag 0 means null; otherwise a second int of 1 or 0 gives true or false.
        if (isExpanded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isExpanded) 1 else 0)
        }
        if (showSimilar == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showSimilar) 1 else 0)
        }
        // For an object with two nested levels below it, flag 1 is written twice, each time
        // followed by the next level's fields. The innermost level then writes 0.
        if (similarItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            similarItems.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SimilarItems> {
        /**
         * Reads in the exact write order; the last argument calls this same creator again for each
         * nested level.
         */
        override fun createFromParcel(parcel: Parcel): SimilarItems {
            return SimilarItems(
                parcel.readSerializable() as IconData?,
                parcel.readSerializable() as IconData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as IconData?,
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else SimilarItems.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SimilarItems?> {
            return arrayOfNulls(size)
        }
    }
}
