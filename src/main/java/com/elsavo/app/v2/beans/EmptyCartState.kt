/*
 * Holds the empty-cart screen content parsed with Gson: an image string, a text and a primary CTA.
 * It is passed as a Parcelable. The image, the text and then the CTA are written and read in the
 * same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class EmptyCartState(
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(text)
        // writeParcelable stores the CTA's class name with its data, and a null CTA reads back as
        // null.
        dest.writeParcelable(primaryCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmptyCartState> {
        override fun createFromParcel(parcel: Parcel): EmptyCartState {
            return EmptyCartState(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(EmptyCartState::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<EmptyCartState?> {
            return arrayOfNulls(size)
        }
    }
}
