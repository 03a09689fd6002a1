/*
 * Pairs a heading text with an optional container, read from JSON and carried in a Parcel. The
 * text goes through Java serialization, while the container uses a 0/1 presence flag followed by
 * its own parcel format. Reading must therefore take the two in the same order they were written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class SubHeadingContainer(
    @SerializedName("Text")
    val text: TextData?,
    @SerializedName("Container")
    val container: Container?) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        if (parcel.readInt() == 0) null else Container.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Serializing null writes a marker that readSerializable turns back into null.
        parcel.writeSerializable(text)
        if (container == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            container.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubHeadingContainer> {
        override fun createFromParcel(parcel: Parcel): SubHeadingContainer {
            return SubHeadingContainer(parcel)
        }

        override fun newArray(size: Int): Array<SubHeadingContainer?> {
            return arrayOfNulls(size)
        }
    }

}
