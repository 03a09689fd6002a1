/*
 * Carries a due-amount summary, mapped from JSON by Gson, between Android components as a
 * Parcelable. Its fields are written and read in one fixed order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DueSummary(
    @field:SerializedName("TotalDueAmount") private val totalDueAmount: String? = null,
    @field:SerializedName("Orders") val orders: List<OrderAmount>? = null,
    @field:SerializedName("DueString") val dueString: String? = null,
    @field:SerializedName("ReasonString") val reasonString: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(totalDueAmount)
        // The element type is non-null, so no per-item flag is written. The list becomes 1, the
        // count, then each OrderAmount's own parcel data; a null list writes only 0.
        orders?.run { writeInt(1); writeInt(size); forEach {it.writeToParcel(parcel, 0) } } ?: writeInt(0)
        writeString(dueString)
        writeString(reasonString)
    }

    companion object CREATOR : Parcelable.Creator<DueSummary> {
        override fun createFromParcel(parcel: Parcel): DueSummary = parcel.run {
            return DueSummary(
                readString(),
                (if((readInt() != 0)) readInt().let { size ->
                    ArrayList<OrderAmount>(size).apply {
                        // Reads exactly size items through OrderAmount's CREATOR, which must
                        // consume the same data that OrderAmount.writeToParcel produced.
                        for (x in size downTo 1) {
                            add(OrderAmount.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null),
                readString(),
                readString(),
            )
        }
        override fun newArray(size: Int): Array<DueSummary?> {
            return arrayOfNulls<DueSummary>(size)
        }
    }
}
