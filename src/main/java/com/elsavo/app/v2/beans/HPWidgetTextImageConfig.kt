/*
 * Holds the styling for a text-and-image widget: a border, two background colors, an icon and an
 * image. Gson fills it from JSON using the SerializedName keys, and it travels between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must use the same field
 * order: a presence flag with the border's own parcel form, then four Serializable values. CREATOR
 * rebuilds instances through that constructor.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData

data class HPWidgetTextImageConfig(
        @SerializedName("CardBorderData")
        val cardBorderData: HPBorderData? = null,
        @SerializedName("BgColor")
        val bgColor:ColorData? = null,
        @SerializedName("TopContainerBgColor")
        val topContainerBgColor:ColorData? = null,
        @SerializedName("Icon")
        val icon: IconData? = null,
        @SerializedName("Image")
        val image: ImageData? = null
):Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. A flag of 0 gives a null border and reads
     * nothing more for it, while any other value hands the parcel to the border's own creator.
     */
    constructor(parcel:Parcel):this(
        parcel.readInt().let{if(it == 0) null else HPBorderData.CREATOR.createFromParcel(parcel)},
        parcel.readSerializable() as ColorData?,
        parcel.readSerializable() as ColorData?,
        parcel.readSerializable() as IconData?,
        parcel.readSerializable() as ImageData?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the border data follows
        if (cardBorderData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cardBorderData.writeToParcel(dest, flags)
        }
        dest.writeSerializable(bgColor)
        dest.writeSerializable(topContainerBgColor)
        dest.writeSerializable(icon)
        dest.writeSerializable(image)
    }

    companion object CREATOR: Parcelable.Creator<HPWidgetTextImageConfig> {
        override fun createFromParcel(parcel: Parcel) = HPWidgetTextImageConfig(parcel)

        override fun newArray(size: Int): Array<HPWidgetTextImageConfig?> {
            return arrayOfNulls(size)
        }
    }
}
