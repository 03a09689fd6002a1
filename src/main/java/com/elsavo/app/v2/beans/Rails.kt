/*
 * Carries a rail's source, heading, icon path and products from JSON via Gson and across an
 * Android Parcel. It writes the three strings and then the framed product list, in the order
 * createFromParcel reads them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rails(
    @SerializedName("Source")
    val source: String? = null,

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("IconPath")
    val iconPath: String? = null,

    @SerializedName("Products")
    val productList: List<ProductV2>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(source)
        writeString(heading)
        writeString(iconPath)
        // A null list writes a single 0. Otherwise it writes 1, the size and each ProductV2
        // inline, so three products write 1, 3 and three bodies, which are read back through
        // ProductV2.CREATOR.
        productList?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach {
                product -> product.writeToParcel(dest, flags)
            }
        } ?: run { writeInt(0) }
    }

    companion object CREATOR : Parcelable.Creator<Rails> {
        override fun createFromParcel(parcel: Parcel): Rails = with(parcel) {
            val source = readString()
            val heading = readString()
            val iconPath = readString()
            val productList = if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                List(size) {
                    ProductV2.CREATOR.createFromParcel(parcel)
                }
            }
            Rails(source, heading, iconPath, productList)
        }

        override fun newArray(size: Int): Array<Rails?> {
            return arrayOfNulls(size)
        }
    }

}
