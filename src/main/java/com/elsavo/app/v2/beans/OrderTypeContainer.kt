/*
 * Holds a title text and a gradient, filled by Gson from the SerializedName keys and carried as a
 * Parcelable; both fields default to null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class OrderTypeContainer(
    @SerializedName("Title")
    val title: TextData? = null,
    @SerializedName("Gradient")
    val gradient: GradientColorData? = null,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderTypeContainer> {
        override fun createFromParcel(parcel: Parcel): OrderTypeContainer {
            return OrderTypeContainer(
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as GradientColorData?,
            )
        }

        override fun newArray(size: Int): Array<OrderTypeContainer?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both values go through Java serialization, which keeps a null as null. createFromParcel
        // casts them back in this order, title then gradient, so a change on one side must be
        // matched on the other.
        dest.writeSerializable(title)
        dest.writeSerializable(gradient)
    }
}
