/*
 * Carries a product rail header's title, image, background color and two optional margin configs,
 * which Gson parses from JSON and which are flattened into a Parcel. writeToParcel and the Parcel
 * constructor must walk the five fields in the same order. The text, image and color go through
 * Java serialization, while each margin is written as a presence int followed by its own parcel
 * form.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData

data class HPWidgetProductRailHeaderData(
    @SerializedName("Title")
    val title: HPTextData? = null,
    @SerializedName("TitleMarginConfig")
    val titleMarginConfig: MarginsParams? = null,
    @SerializedName("Image")
    val image: ImageData? = null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null
) : Parcelable {
    /**
     * The reads must match writeToParcel exactly, because a field read out of turn shifts every
     * later read. Adding a field means changing both sides at the same position.
     */
    constructor(source: Parcel) : this(
            source.readSerializable() as HPTextData?,
            if (source.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(source),
            source.readSerializable() as ImageData?,
            if (source.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(source),
            source.readSerializable() as ColorData?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(title)
        if (titleMarginConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            titleMarginConfig.writeToParcel(this, flags)
        }
        // writeSerializable accepts null and readSerializable gives it back as null, so the
        // serialized fields need no presence flag.
        writeSerializable(image)
        if (marginConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            marginConfig.writeToParcel(this, flags)
        }
        writeSerializable(bgColor)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPWidgetProductRailHeaderData> = object : Parcelable.Creator<HPWidgetProductRailHeaderData> {
            override fun createFromParcel(source: Parcel): HPWidgetProductRailHeaderData = HPWidgetProductRailHeaderData(source)
            override fun newArray(size: Int): Array<HPWidgetProductRailHeaderData?> = arrayOfNulls(size)
        }
    }
}
