/*
 * Holds styling and content settings mapped from JSON by Gson (colors, margins, padding, gradient,
 * texts, corner radii, image and a list of tiles) and flattens them into an Android Parcel and
 * back. A Parcel carries no field names, so writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order. Any field added or reordered needs matching changes in both
 * methods.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData

data class RadioWidgetContainerData(
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,
    @SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams? = null,
    @SerializedName("Gradient")
    val gradient: GradientColorData? = null,
    @SerializedName("Title")
    val title: HPTextData? = null,
    @SerializedName("SubTitle")
    val subtitle: HPTextData? = null,
    @SerializedName("RadiusParams")
    val radiusParams: RadiusParams? = null,
    @SerializedName("Image")
    val image: ImageData? = null,
    @SerializedName("SelectedBgColor")
    val selectedBgColor: ColorData? = null,
    @SerializedName("UnSelectedBgColor")
    val unSelectedBgColor: ColorData? = null,
    @SerializedName("Tiles")
    val tiles: List<ContainerData>? = null,

    ) : Parcelable {

    /**
     * Nested Parcelable fields and the tile list get an int flag first, 0 for null and 1 for
     * present, because their own writeToParcel cannot be called on null. The other fields go
     * through writeSerializable, which accepts null values directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(bgColor)
        if (marginConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            marginConfig.writeToParcel(parcel, flags)
        }

        if (paddingConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paddingConfig.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(gradient)
        parcel.writeSerializable(title)
        parcel.writeSerializable(subtitle)
        if (radiusParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            radiusParams.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(image)
        parcel.writeSerializable(selectedBgColor)
        parcel.writeSerializable(unSelectedBgColor)
        // Tiles are written as flag, size, then each tile in list order. A two-tile list gives 1,
        // 2, tile0, tile1; an empty list gives 1, 0; null gives only 0.
        if (tiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tiles.size)
            tiles.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    /**
     * Returning 0 sets no special-content flags, such as the one for file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RadioWidgetContainerData> {
            override fun createFromParcel(parcel: Parcel): RadioWidgetContainerData {
                // Reads back in exactly the write order. Each readSerializable result is cast to a
                // nullable type, so a field written as null comes back as null.
                val colorData = parcel.readSerializable() as ColorData?
                val marginsParams = if (parcel.readInt() == 0) null
                                    else MarginsParams.CREATOR.createFromParcel(parcel)
                val paddingParams = if (parcel.readInt() == 0) null
                                    else MarginsParams.CREATOR.createFromParcel(parcel)
                val gradientData = parcel.readSerializable() as GradientColorData?
                val textTitle = parcel.readSerializable() as HPTextData?
                val textSubtitle = parcel.readSerializable() as HPTextData?
                val radiusParams = if (parcel.readInt() == 0) null
                                   else RadiusParams.CREATOR.createFromParcel(parcel)
                val image = parcel.readSerializable() as ImageData?
                val selectedBg = parcel.readSerializable() as ColorData?
                val unSelectedBg = parcel.readSerializable() as ColorData?
                val tiles = if (parcel.readInt() == 0) null
                                   else (0 until parcel.readInt())
                    .mapTo(ArrayList()){ ContainerData.CREATOR.createFromParcel(parcel) }


                // Arguments are positional, so their order must match the constructor's
                // declaration order. Tiles are rebuilt as an ArrayList from the count read after
                // the flag, and a count of zero or less yields an empty list.
                return RadioWidgetContainerData(
                    colorData,
                    marginsParams,
                    paddingParams,
                    gradientData,
                    textTitle,
                    textSubtitle,
                    radiusParams,
                    image,
                    selectedBg,
                    unSelectedBg,
                    tiles
                )
            }

            // Parcel uses this when reading arrays of this type; every slot starts as null.
            override fun newArray(size: Int): Array<RadioWidgetContainerData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
