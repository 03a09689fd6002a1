/*
 * Holds a product's id, name, image path and quantity as parsed by Gson, and carries it between
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same order:
 * id, name, imagePath, quantity.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductV3(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("Quantity")
    val quantity: Quantity? = null
) : Parcelable {
    // Nullable id and quantity are preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Quantity.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * name and imagePath go through writeString, which encodes null itself, so only id and
     * quantity get presence ints. For example, id = 7 writes 1 then 7, while a null id writes just
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(imagePath)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            quantity.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductV3> {
            override fun createFromParcel(parcel: Parcel): ProductV3 {
                return ProductV3(parcel)
            }

            override fun newArray(size: Int): Array<ProductV3?> {
                return arrayOfNulls(size)
            }
        }
    }
}
