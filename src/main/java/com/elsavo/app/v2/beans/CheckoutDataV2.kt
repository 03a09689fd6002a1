/*
 * Holds checkout screen content (headings, gradient, images, delivery packages, a tagline and a
 * plan container) mapped by Gson, and copies it through an Android Parcel. Plain strings are
 * written directly, while text and gradient data go through Java serialization. Nested parcelables
 * use their own writeToParcel behind a 0 or 1 presence int. The Parcel constructor reads back in
 * the same sequence that writeToParcel writes, so adding or reordering a field needs the same
 * change in both.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class CheckoutDataV2(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("HeadingV2") val headingV2: TextData? = null,
    @SerializedName("Gradient") val gradient: GradientColorData? = null,
    @SerializedName("HeaderImage") val headerImage: String? = null,
    @SerializedName("BackgroundImage") val backgroundImage: String? = null,
    @SerializedName("Packages") val packages: List<DeliveryPackage>? = null,
    @SerializedName("Tagline") val tagline: Tag? = null,
    @SerializedName("Plan") val plusContainer: PlusContainer? = null
) : Parcelable {
    /**
     * Each positional argument takes the next slot in the parcel. The two casts hold because
     * writeToParcel stored those fields with writeSerializable, and a null written there reads
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as GradientColorData?,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val count = parcel.readInt()
            val packages = ArrayList<DeliveryPackage>(count)
            for (index in 0 until count) {
                packages.add(DeliveryPackage.CREATOR.createFromParcel(parcel))
            }
            packages
        },
        if(parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else PlusContainer.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeSerializable(headingV2)
        parcel.writeSerializable(gradient)
        parcel.writeString(headerImage)
        parcel.writeString(backgroundImage)
        if (packages == null) {
            parcel.writeInt(0)
        } else {
            // An empty package list still writes 1 followed by size 0, so it reads back as an
            // empty list rather than null.
            parcel.writeInt(1)
            parcel.writeInt(packages.size)
            for (deliveryPackage in packages) {
                deliveryPackage.writeToParcel(parcel, flags)
            }
        }
        if (tagline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tagline.writeToParcel(parcel, flags)
        }
        // This field is written last, so the reader's final presence check belongs to it.
        if (plusContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            plusContainer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutDataV2> {
        override fun createFromParcel(parcel: Parcel): CheckoutDataV2 {
            return CheckoutDataV2(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutDataV2?> {
            return arrayOfNulls(size)
        }
    }
}
