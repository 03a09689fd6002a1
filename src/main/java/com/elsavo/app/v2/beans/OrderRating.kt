/*
 * Holds a user's rating of an order, with two scores, a comment and a list of OrderReason entries.
 * Gson fills it from JSON, and it moves between components as a Parcelable. writeToParcel and
 * createFromParcel must stay in lockstep. Each Int gets a flag word and the comment is a plain
 * string. The reasons list is flagged, then sized, and then each entry is written by OrderReason's
 * own writeToParcel and read back by its CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderRating(
        @SerializedName(value = "Id") val id: Int? = null,
        @SerializedName(value = "UserId") val userId: Int? = null,
        @SerializedName(value = "OrderId") val ordeId: Int? = null,
        @SerializedName(value = "OrderRating") val orderRating: Int? = null,
        @SerializedName(value = "DeliveryRating") val deliveryRating: Int? = null,
        @SerializedName(value = "Comment") val comment: String? = null,
        @SerializedName(value = "Reasons") val reasons: List<OrderReason>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
        id?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        userId?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        ordeId?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        orderRating?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        deliveryRating?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(comment)
        // The list is written as a flag, a count and then the entries. Two reasons give 1, 2 and
        // then each reason's fields, an empty list gives 1, 0, and null gives a single 0.
        reasons?.also { reasonList ->
            parcel.writeInt(1)
            parcel.writeInt(reasonList.size)
            reasonList.onEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRating> {
        override fun createFromParcel(parcel: Parcel): OrderRating {
            // Any nonzero flag counts as present and only 0 yields null. Each read must follow
            // writeToParcel's order exactly.
            return OrderRating(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<OrderReason>(size).apply {
                            // Each entry uses up exactly the words OrderReason.writeToParcel
                            // wrote, which keeps the parcel position aligned for the next entry.
                            repeat(size) { add(OrderReason.CREATOR.createFromParcel(parcel)) }
                        }
                    })
        }

        override fun newArray(size: Int): Array<OrderRating?> {
            return arrayOfNulls(size)
        }
    }
}
