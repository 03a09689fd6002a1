/*
 * Holds one image entry mapped from JSON by Gson, with an optional id, image URL, cross flag, icon
 * and action, and carries it across Android parcels. The parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, because a parcel stores no field names.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.IconData

data class HPAddImageData(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("ShowCross")
    val showCross: Boolean? = null,
    @SerializedName("CrossIcon")
    val crossIcon: IconData? = null,
    @SerializedName("Action")
    val action: CTAAction? = null
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each presence int is read just before its
     * value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readSerializable() as IconData?,
        parcel.readParcelable(HPAddImageData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An id of 7 writes the ints 1, 7; a null id writes only 0.
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(imageUrl)
        // true writes 1, 1 and false writes 1, 0.
        if (showCross == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (showCross) 1 else 0)
        }
        parcel.writeSerializable(crossIcon)
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPAddImageData> {
        override fun createFromParcel(parcel: Parcel): HPAddImageData {
            return HPAddImageData(parcel)
        }

        override fun newArray(size: Int): Array<HPAddImageData?> {
            return arrayOfNulls(size)
        }
    }
}
