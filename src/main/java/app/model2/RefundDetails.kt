/*
 * Pairs a title with a list of refund entries from Gson and flattens both into a Parcel. The list
 * is written as a presence marker, then its size, then each RefundData through its own
 * writeToParcel. The constructor reverses that layout.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundDetails(
    @field:SerializedName("Title")
    val title: String? = null,
    @field:SerializedName("RefundData")
    val refundData: MutableList<RefundData>? = null
) : Parcelable {
    override fun toString(): String {
        return "RefundDetails(title=$title, refundDataList=$refundData)"
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it !=0 }?.let {
            // size followed by the items, without per-item null markers
            val size = parcel.readInt()
            // Sizing the list from the stored count avoids regrowth. An empty list writes marker 1
            // and size 0, and reads back as an empty, non-null list.
            val list = ArrayList<RefundData>(size)
            // Items are read back to back, so each RefundData reader must stop exactly where its
            // writer ended.
            repeat(size) { list.add(RefundData.CREATOR.createFromParcel(parcel)) }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            refundData?.let {
                writeInt(1) // to know when reading if the value is null
                writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(this, 0)
                }
            } ?: writeInt(0)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundDetails> {
        override fun createFromParcel(parcel: Parcel): RefundDetails {
            return RefundDetails(parcel)
        }

        override fun newArray(size: Int): Array<RefundDetails?> {
            return arrayOfNulls(size)
        }
    }
}
