/*
 * Holds the contents of the container a Header carries as its bottomContainer, mapped from JSON
 * and made Parcelable. One parcel mixes three encodings: Serializable for the heading, image, icon
 * and gradient, writeParcelable for the action, and a 1/0 presence flag followed by an inline body
 * for the border and sub-heading container. The constructor must read the fields in the exact
 * order writeToParcel writes them, or later reads consume the wrong bytes.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class HeaderBottomContainer(
    @SerializedName("Heading")
    val heading: TextData?,
    @SerializedName("Action")
    val action: CTAAction?,
    @SerializedName("Image")
    val image: ImageData?,
    @SerializedName("RightIcon")
    val rightIcon: IconData?,
    @SerializedName("BorderData")
    val borderData: HPBorderData?,
    @SerializedName("BgGradient")
    val bgGradient: GradientColorData?,
    @SerializedName("SubHeadingContainer")
    val subHeadingContainer: SubHeadingContainer?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        parcel.readParcelable(HeaderBottomContainer::class.java.classLoader),
        parcel.readSerializable() as ImageData?,
        parcel.readSerializable() as IconData?,
        parcel.readInt().let {
            // Zero means no HPBorderData body follows; otherwise the body is read inline through
            // HPBorderData.createFromParcel.
            if(it == 0) null
            else HPBorderData.createFromParcel(parcel)
        },
        parcel.readSerializable() as GradientColorData?,
        parcel.readInt().let {
            if(it != 0)
                SubHeadingContainer.CREATOR.createFromParcel(parcel)
            else null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(heading)
        // writeParcelable records the action's class so readParcelable can rebuild it, and it
        // handles null without a separate flag.
        parcel.writeParcelable(action, flags)
        parcel.writeSerializable(image)
        parcel.writeSerializable(rightIcon)
        if(borderData != null) {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }else parcel.writeInt(0)
        parcel.writeSerializable(bgGradient)
        // A 1 is followed by the container's own fields, and a lone 0 marks null; the
        // constructor's != 0 check accepts the 1.
        if(subHeadingContainer != null) {
            parcel.writeInt(1)
            subHeadingContainer.writeToParcel(parcel, flags)
        }else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderBottomContainer> {
        override fun createFromParcel(parcel: Parcel): HeaderBottomContainer {
            return HeaderBottomContainer(parcel)
        }

        override fun newArray(size: Int): Array<HeaderBottomContainer?> {
            return arrayOfNulls(size)
        }
    }
}
