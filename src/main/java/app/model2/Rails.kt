/*
 * Describes a rail made of a source, heading, icon and products, filled from JSON by Gson and
 * carried through Android Parcels. The three strings go first and the product list follows, with
 * each ProductV2 written and read by its own parcel code.
 */
package app.model2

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
    // The list is stored as a presence flag, its size and then its items
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) {
            val size = source.readInt()
            ArrayList<ProductV2>(size).apply {
                repeat(size) { add(ProductV2.CREATOR.createFromParcel(source)) }
            }
        } else {
            null
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        writeString(source)
        writeString(heading)
        writeString(iconPath)
        // Two products are written as 1, 2 and then the two items. An empty list is written as 1,
        // 0 and comes back as an empty list, while null is a lone 0 and comes back as null.
        if (productList != null) {
            writeInt(1)
            writeInt(productList.size)
            productList.forEach { it.writeToParcel(this, 0) }
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rails> = object : Parcelable.Creator<Rails> {
            override fun createFromParcel(source: Parcel): Rails = Rails(source)

            override fun newArray(size: Int): Array<Rails?> = arrayOfNulls(size)
        }
    }
}
