/*
 * Holds the look of one toolbar state, covering the search and cart containers, texts, colors,
 * images and corner radius, and moves it through a Parcel. The write side mixes several forms:
 * flag-prefixed nested parcelables, a nullable string, Java-serialized TextData, ColorData and
 * ImageData objects, and a flag-prefixed double. createFromParcel reads these back as positional
 * constructor arguments and relies on Kotlin's left-to-right argument evaluation to match the
 * write order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Configuration for a specific state (Expanded or Collapsed) of the toolbar.
 */
data class QuickLinksStateData(
    @SerializedName("SearchContainer") val searchContainer: SearchContainer? = null,
    @SerializedName("CartContainer") val cartContainer : CartContainer? = null,
    @SerializedName("BackIconColor") val backIconColor: String? = null,
    @SerializedName("Title") val title: TextData? = null,
    @SerializedName("SubTitle") val subtitle: TextData? = null,
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("BgImage") val bgImage: ImageData? = null,
    @SerializedName("ForegroundImage") val foregroundImage : ImageData? =null,
    @SerializedName("CornerRadius") val cornerRadius: Double? = null,
    @SerializedName("Heading") val heading: TextData? = null,
    @SerializedName("SubHeading") val subHeading: TextData? = null,
) : Parcelable {

    // Nullable parcelables and the corner radius are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (searchContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchContainer.writeToParcel(parcel, flags)
        }
        if (cartContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartContainer.writeToParcel(parcel, flags)
        }
        // writeString accepts null itself, so no presence flag is needed, and readString returns
        // it as null.
        parcel.writeString(backIconColor)
        // TextData, ColorData and ImageData go through Java serialization, so they must stay
        // Serializable, and readSerializable casts them back purely by position.
        parcel.writeSerializable(title)
        parcel.writeSerializable(subtitle)
        parcel.writeSerializable(bgColor)
        parcel.writeSerializable(bgImage)
        parcel.writeSerializable(foregroundImage)
        // The flag keeps null distinct from 0.0. A null radius writes only 0, while a radius of
        // 12.0 writes 1 and then 12.0.
        if (cornerRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cornerRadius)
        }
        parcel.writeSerializable(heading)
        parcel.writeSerializable(subHeading)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickLinksStateData> {
        override fun createFromParcel(parcel: Parcel): QuickLinksStateData {
            // Arguments map to constructor parameters by position, so this list must follow both
            // the field order and the write order. A misaligned read would hand a serialized
            // object to the wrong cast and could fail it.
            return QuickLinksStateData(
                if (parcel.readInt() == 0) null else SearchContainer.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CartContainer.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as ColorData?,
                parcel.readSerializable() as ImageData?,
                parcel.readSerializable() as ImageData?,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as TextData?
            )
        }

        override fun newArray(size: Int): Array<QuickLinksStateData?> {
            return arrayOfNulls(size)
        }
    }
}
