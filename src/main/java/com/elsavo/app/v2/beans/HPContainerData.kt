/*
 * Holds a container block's content and styling (images, title, subtitle, a call to action,
 * background colour or gradient, and padding), parsed by Gson from the annotated keys and passed
 * between Android components as a Parcelable. A parcel is a flat stream with no field names, so
 * writeToParcel and createFromParcel must handle the fields in the same order. Every field is
 * nullable and defaults to null.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class HPContainerData (
    @SerializedName("Image")
    val image: ImageData? = null,
    @SerializedName("CenterImage")
    val centerImage: ImageData? = null,
    @SerializedName("Title")
    val title: TextData? = null,
    @SerializedName("Subtitle")
    val subtitle: TextData? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("BgGradient")
    val bgGradient: GradientColorData? = null,
    @SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in constructor order. The Serializable ones pass null through
     * writeSerializable itself, while paddingConfig writes its own fields after an int presence
     * flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(image)
        dest.writeSerializable(centerImage)
        dest.writeSerializable(title)
        dest.writeSerializable(subtitle)
        dest.writeParcelable(cta, flags)
        dest.writeSerializable(bgColor)
        dest.writeSerializable(bgGradient)
        // A flag of 0 means null, and nothing else follows it. A flag of 1 means the MarginsParams
        // fields come next, which tells the last constructor argument in createFromParcel whether
        // to call MarginsParams.CREATOR.
        if (paddingConfig == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            paddingConfig.writeToParcel(dest, flags);
        }
    }

    companion object CREATOR : Parcelable.Creator<HPContainerData> {
        override fun createFromParcel(parcel: Parcel): HPContainerData {
            // Kotlin evaluates arguments left to right, so each read takes the stream in the order
            // writeToParcel produced it. The classloader passed for cta lets the parcel resolve
            // the CTA class.
            return HPContainerData(
                parcel.readSerializable() as ImageData?,
                parcel.readSerializable() as ImageData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as TextData?,
                parcel.readParcelable(HPContainerData::class.java.classLoader),
                parcel.readSerializable() as ColorData?,
                parcel.readSerializable() as GradientColorData?,
                if(parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HPContainerData?> {
            return arrayOfNulls(size)
        }
    }
}
