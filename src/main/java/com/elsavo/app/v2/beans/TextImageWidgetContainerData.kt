/*
 * Holds the server-driven settings for one text-and-image widget container: colours, spacing,
 * several text slots, an image, map data and a rounding flag. It is read from JSON through the
 * Gson key names and passed between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must walk the thirteen fields in the same order, because the Parcel stores no field
 * names. The nested Parcelable fields and the Boolean start with an int flag that marks null,
 * while the Serializable fields are written whole.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPIconData
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Every field is nullable and defaults to null, so Kotlin code can build the container with any
 * subset of fields named.
 */
data class TextImageWidgetContainerData(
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
    @SerializedName("Subtitle")
    val subtitle: HPTextData? = null,
    @SerializedName("Subtitle2")
    val subtitle2: HPTextData? = null,
    @SerializedName("TextCTA")
    val textCTA: HPTextData? = null,
    @SerializedName("Image")
    val image: ImageData? = null,
    @SerializedName("MapData")
    val mapData: HPMapData? = null,
    @SerializedName("MapContainerIcon")
    val mapContainerIcon: HPIconData? = null,
    @SerializedName("BottomSubtitle")
    val bottomSubtitle: HPTextData? = null,
    @SerializedName("ShouldRoundContainer")
    val shouldRoundContainer: Boolean? = null,
):  Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel wrote them. Each read consumes bytes,
     * so adding a field on one side only shifts every later value into the wrong slot. A flag int
     * of 0 means the field is null and nothing else follows for it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ColorData?,
        if (parcel.readInt() == 0) null else  MarginsParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else  MarginsParams.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as GradientColorData?,
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as ImageData?,
        if (parcel.readInt() == 0) null else  HPMapData.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as HPIconData?,
        parcel.readSerializable() as HPTextData?,
        if (parcel.readInt() == 0) null else  parcel.readInt() != 0,

    ) {
    }

    /**
     * Writes the fields in declaration order. For marginConfig, paddingConfig and mapData, a 1
     * comes before the nested object's own data, and a lone 0 stands for null.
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
        parcel.writeSerializable(subtitle2)
        parcel.writeSerializable(textCTA)
        parcel.writeSerializable(image)
        if (mapData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mapData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(mapContainerIcon)
        parcel.writeSerializable(bottomSubtitle)
        // When present, the Boolean takes two ints. For example, shouldRoundContainer = false
        // writes 1 then 0, which the constructor reads back as not null and then false. A null
        // value writes only 0.
        if (shouldRoundContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldRoundContainer) 1 else 0)
        }
    }

    /**
     * Returns 0, which reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it, both to rebuild instances from a
     * Parcel and to allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<TextImageWidgetContainerData> {
        override fun createFromParcel(parcel: Parcel): com.elsavo.app.v2.beans.TextImageWidgetContainerData {
            return TextImageWidgetContainerData(parcel)
        }

        override fun newArray(size: Int): Array<com.elsavo.app.v2.beans.TextImageWidgetContainerData?> {
            return arrayOfNulls(size)
        }
    }
}
