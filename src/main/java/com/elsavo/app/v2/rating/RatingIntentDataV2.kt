/*
 * Carries a rating, an order detail, a comment, three optional numeric ids and an entity type
 * between screens, with Gson keys for reading it from JSON and Parcelable support for intents. The
 * Parcel constructor and writeToParcel must agree field by field: the rating with a presence flag,
 * then the two parcelables, then three flag-prefixed ints, then the entity type string. Reordering
 * either side alone shifts every later read.
 */
package com.elsavo.app.v2.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CommentData
import com.elsavo.app.hpuikit.models.OrderDetail
import com.elsavo.app.v2.beans.Rating

data class RatingIntentDataV2(
    @SerializedName("Rating")
    val ratingData: Rating? = null,
    @SerializedName("OrderDetail")
    val orderDetail: OrderDetail? = null,
    @SerializedName("Comment")
    val commentData: CommentData? = null,
    @SerializedName("EntityRating")
    var orderRating: Int? = null,
    @SerializedName("OrderId")
    var orderId: Int? = null,
    @SerializedName("ProductId")
    var productId: Int? = null,
    @SerializedName("EntityType")
    var entityType: String? = null
) : Parcelable {

    // Nullable rating and number values are preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Rating.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(RatingIntentDataV2::class.java.classLoader),
        parcel.readParcelable(RatingIntentDataV2::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Writes in exactly the order the Parcel constructor reads; for example, orderRating 4 writes
     * 1 then 4, while a null orderRating writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ratingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Rating is written inline rather than through writeParcelable, so no class name
            // precedes it and the reader must call Rating.CREATOR directly after the flag.
            ratingData.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(orderDetail, flags)
        parcel.writeParcelable(commentData, flags)
        // The var is copied to a local because Kotlin will not smart-cast a mutable property to
        // Int after the null check; the same applies to orderId and productId below.
        val rating = orderRating
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        }
        val order = orderId
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        val product = productId
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(product)
        }
        parcel.writeString(entityType)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RatingIntentDataV2> {

            override fun createFromParcel(parcel: Parcel): RatingIntentDataV2 {
                return RatingIntentDataV2(parcel)
            }

            override fun newArray(size: Int): Array<RatingIntentDataV2?> {
                return arrayOfNulls(size)
            }

        }
    }
}
