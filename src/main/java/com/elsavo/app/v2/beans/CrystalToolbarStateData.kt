/*
 * Describes one visual state with optional icon, title, title image string, subtitle, background
 * colour, ad carousel, corner radius, map data, and cart and search containers. Gson maps these
 * from JSON, and the class carries them as a Parcelable. Five fields go through writeSerializable
 * or writeString, which record null on their own. The rest use an int presence flag followed by
 * their own parcel writes. createFromParcel reads in the exact sequence writeToParcel writes, so a
 * new field must be added at the same position in both.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPIconData
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData

data class CrystalToolbarStateData(

    @SerializedName("PrefixIcon")
    val prefixIcon: HPIconData? = null,

    @SerializedName("Title")
    val title: HPTextData? = null,

    @SerializedName("TitleImage")
    val titleImage: String? = null,

    @SerializedName("SubTitle")
    val subTitle: HPTextData? = null,

    @SerializedName("BgColor")
    val bgColor: ColorData? = null,

    @SerializedName("AdCarousel")
    val adCarousel: AdCarouselData? = null,

    @SerializedName("CornerRadius")
    val cornerRadius: Float? = null,

    @SerializedName("MapData")
    val mapData: HPMapData? = null,

    @SerializedName("CartContainer")
    val cartContainer: CartContainer? = null,

    @SerializedName("SearchContainer")
    val searchContainer: SearchContainer? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These four values are written with writeSerializable, so their types must implement
        // Serializable. readSerializable returns a plain object that the reader casts back.
        parcel.writeSerializable(prefixIcon)
        parcel.writeSerializable(title)
        parcel.writeString(titleImage)
        parcel.writeSerializable(subTitle)
        parcel.writeSerializable(bgColor)
        if (adCarousel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            adCarousel.writeToParcel(parcel, flags)
        }
        // The Float is unboxed for writeFloat only after the flag. For example, a radius of 12.0
        // writes 1 then 12.0, while null writes just 0.
        if (cornerRadius == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(cornerRadius)
        }
        if (mapData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            mapData.writeToParcel(parcel, flags)
        }
        if (cartContainer == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cartContainer.writeToParcel(parcel, flags)
        }
        if (searchContainer == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            searchContainer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CrystalToolbarStateData> {
        override fun createFromParcel(parcel: Parcel): CrystalToolbarStateData {
            return CrystalToolbarStateData(
                parcel.readSerializable() as HPIconData?,
                parcel.readSerializable() as HPTextData?,
                parcel.readString(),
                parcel.readSerializable() as HPTextData?,
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() == 0) null else AdCarouselData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else HPMapData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CartContainer.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SearchContainer.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CrystalToolbarStateData?> {
            return arrayOfNulls(size)
        }
    }
}
