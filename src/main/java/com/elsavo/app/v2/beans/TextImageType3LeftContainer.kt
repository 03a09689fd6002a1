/*
 * Groups a heading, left image, subheading, icon, border, background color, action, padding and
 * tag, filled by Gson from capitalised JSON keys and passed through Parcels. Each field type uses
 * its own parcel method. TextData, ImageData and ColorData go through Java serialization. The
 * icon, action and tag use readParcelable with this class's loader. Border and padding use a
 * presence flag and then their CREATOR. The constructor must read these in the exact order
 * writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPIconFont
import app.model2.Tag as TagV2
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class TextImageType3LeftContainer(
    @SerializedName("Heading")
    val heading: TextData? = null,
    @SerializedName("LeftImage")
    val leftImage: ImageData? = null,
    @SerializedName("SubHeading")
    val subHeading: TextData? = null,
    @SerializedName("Icon")
    val icon: HPIconFont? = null,
    @SerializedName("CardBorderData")
    val cardBorderData: HPBorderData? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: ColorData? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams? = null,
    @SerializedName("Tag")
    val tag: TagV2? = null
): Parcelable {
    /**
     * Any change in order between this reader and writeToParcel makes the casts or nested reads
     * fail or misread the data. A new field needs a matching slot in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as ImageData?,
        parcel.readSerializable() as TextData?,
        parcel.readParcelable(TextImageType3LeftContainer::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else HPBorderData.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as ColorData?,
        parcel.readParcelable(TextImageType3LeftContainer::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { MarginsParams.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(TextImageType3LeftContainer::class.java.classLoader)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order here defines the parcel layout that the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(heading)
        parcel.writeSerializable(leftImage)
        parcel.writeSerializable(subHeading)
        parcel.writeParcelable(icon, flags)
        // Writes the border without a class name, which is why the reader needs the explicit flag
        // to know whether to call the CREATOR.
        if(cardBorderData == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            cardBorderData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(backgroundColor)
        parcel.writeParcelable(action, flags)
        if (paddingConfig == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            paddingConfig.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(tag, flags)
    }

    companion object CREATOR : Parcelable.Creator<TextImageType3LeftContainer> {
        override fun createFromParcel(parcel: Parcel): TextImageType3LeftContainer {
            return TextImageType3LeftContainer(parcel)
        }

        override fun newArray(size: Int): Array<TextImageType3LeftContainer?> {
            return arrayOfNulls(size)
        }
    }
}
