/*
 * Models one order rating: ids, an order rating, a delivery rating, a comment and a list of
 * OrderReason, filled by Gson and passed between components as a Parcelable. Each nullable Int is
 * written as a 1 or 0 presence flag, followed by the value only when present. The reasons list is
 * written as a flag, a count and then each element through OrderReason's own writeToParcel.
 * createFromParcel consumes the same sequence, so the two methods must change together. Only
 * orderRating is public.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// data class with gson serialized names, parcelable with write to parcel and creator methods
data class OrderRating(
    @SerializedName("Id") private val id: Int? = null,

    @SerializedName("UserId") private val userId: Int? = null,

    @SerializedName("OrderId") private val ordeId: Int? = null,

    @SerializedName("OrderRating") val orderRating: Int? = null,

    @SerializedName("DeliveryRating") private val deliveryRating: Int? = null,

    @SerializedName("Comment") private val comment: String? = null,

    @SerializedName("Reasons") private val reasons: List<OrderReason>? = null
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For id = 42 the stream gets 1 then 42. For a null id it gets a single 0, and the reader
        // then skips the value read.
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id)
        } else {
            dest.writeInt(0)
        }
        if (userId != null) {
            dest.writeInt(1)
            dest.writeInt(userId)
        } else {
            dest.writeInt(0)
        }
        if (ordeId != null) {
            dest.writeInt(1)
            dest.writeInt(ordeId)
        } else {
            dest.writeInt(0)
        }
        if (orderRating != null) {
            dest.writeInt(1)
            dest.writeInt(orderRating)
        } else {
            dest.writeInt(0)
        }
        if (deliveryRating != null) {
            dest.writeInt(1)
            dest.writeInt(deliveryRating)
        } else {
            dest.writeInt(0)
        }
        // The comment needs no flag because writeString records null itself.
        dest.writeString(comment)
        // Reasons [a, b] write 1, 2 and then the fields of a and of b. An empty list writes 1, 0
        // and reads back as an empty list, not null.
        if (reasons != null) {
            dest.writeInt(1)
            dest.writeInt(reasons.size)
            reasons.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderRating> {
        override fun createFromParcel(parcel: Parcel): OrderRating {
            // Kotlin evaluates arguments left to right, so each flag is read before its value, in
            // exactly the order writeToParcel wrote them.
            return OrderRating(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // The count was written only when the flag was non-zero, so it is read only on
                    // that branch.
                    val size = parcel.readInt()
                    val reasons: ArrayList<OrderReason> = arrayListOf()
                    repeat(size) {
                        // OrderReason.CREATOR must consume exactly what OrderReason.writeToParcel
                        // produced, or every later element and field would be read from the wrong
                        // position.
                        reasons.add(OrderReason.CREATOR.createFromParcel(parcel))
                    }
                    reasons
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<OrderRating?> {
            return arrayOfNulls(size)
        }
    }
}
