/*
 * Holds the styling and content of a top container, decoded from JSON by Gson through the
 * SerializedName keys and passed between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: background color, heading, height
 * percentage, left image, right image, dismiss icon, image list and hide flag. The nullable Float,
 * the list and the Boolean each get a leading int flag, 0 for null and 1 for present. The
 * atomiclib objects go through writeSerializable and readSerializable. Each list element is
 * written and read by ParchiTopContainerImage's own parcel code.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.ArrayList

data class ParchiTopContainer(
    @SerializedName("BackgroundColor")
    val backgroundColor: ColorData? = null,

    @SerializedName("Heading")
    val heading: TextData? = null,

    @SerializedName("HeightPercentage")
    val heightPercentage: Float? = null,

    @SerializedName("LeftImage")
    val leftImage: ImageData? = null,

    @SerializedName("RightImage")
    val rightImage: ImageData? = null,

    @SerializedName("DismissIcon")
    val dismissIcon: IconData? = null,

    @SerializedName("Images")
    val images: List<ParchiTopContainerImage>? = null,

    @SerializedName("HideOnStart")
    val hideOnStart: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(backgroundColor)
        dest.writeSerializable(heading)
        // The flag lets the reader tell null apart from 0f, so a present 0.5f is written as 1 and
        // then 0.5f.
        if (heightPercentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(heightPercentage)
        }
        dest.writeSerializable(leftImage)
        dest.writeSerializable(rightImage)
        dest.writeSerializable(dismissIcon)
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many to read back: two
            // images write 1, 2 and then each image's fields, and an empty list writes 1, 0.
            dest.writeInt(images.size)
            for (v in images) {
                v.writeToParcel(dest, flags)
            }
        }
        // The flag is followed by the value as 1 or 0, so true becomes 1, 1 and null becomes a
        // single 0.
        if (hideOnStart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hideOnStart) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParchiTopContainer> = object : Parcelable.Creator<ParchiTopContainer> {
            override fun createFromParcel(source: Parcel): ParchiTopContainer {
                return ParchiTopContainer(
                    source.readSerializable() as ColorData?,
                    source.readSerializable() as TextData?,
                    if (source.readInt() == 0) null else source.readFloat(),
                    source.readSerializable() as ImageData?,
                    source.readSerializable() as ImageData?,
                    source.readSerializable() as IconData?,
                    if (source.readInt() == 0) null else {
                        val count = source.readInt()
                        // The capacity is taken from the written count. Every read here must
                        // follow writeToParcel's order exactly, or each later field would read the
                        // wrong bytes.
                        ArrayList<ParchiTopContainerImage>(count).apply {
                            for (i in 0 until count) {
                                this.add(ParchiTopContainerImage.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    if (source.readInt() == 0) null else source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ParchiTopContainer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
