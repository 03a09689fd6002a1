/*
 * Carries the content of a popup modal, filled by Gson from JSON: heading, image, message, order
 * number, a list of CTAs, dismiss options, and order-related rating, detail, comment and ids.
 * writeToParcel and createFromParcel walk the fields in constructor order, and the reader must
 * consume exactly what the writer produced, so a field that is added or moved must change both in
 * step. Nullable values other than plain strings and parcelables get a 0 or 1 presence flag first.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CommentData
import com.elsavo.app.hpuikit.models.OrderDetail

class PopupModalActionData(
    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("Image")
    val image: String? = null,

    @SerializedName("Message")
    val message: String? = null,

    @SerializedName("OrderNumber")
    val orderNumber: String? = null,

    @SerializedName("CTAs")
    val ctas: List<PopupModalCTA?>? = null,

    @SerializedName("ShowDismissCTA")
    val showDismissCta: Boolean? = null,

    @SerializedName("DismissCTATrackingParams")
    val dismissCtaTrackingParams: JsonElement? = null,

    @SerializedName("Rating")
    private val rating: Rating? = null,

    @SerializedName("OrderDetail")
    private val orderDetail: OrderDetail? = null,

    @SerializedName("Comment")
    private val comment: CommentData? = null,

    @SerializedName("EntityRating")
    private var entityRating: Int? = null,

    @SerializedName("OrderId")
    private var orderId: Int? = null,

    @SerializedName("ProductId")
    private var productId: Int? = null,

    @SerializedName("EntityType")
    private var entityType: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading);
        parcel.writeString(image)
        parcel.writeString(message)
        parcel.writeString(orderNumber)
        // The list is written as a presence flag, its size, then one flag per element followed by
        // that element's fields; for example [cta, null] becomes 1, 2, 1, the CTA's fields, 0.
        if (ctas == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(ctas.size);
            ctas.forEach {
                if (it == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    it.writeToParcel(parcel, flags);
                }
            }
        }
        // A Boolean needs two ints: null writes 0, false writes 1 then 0, and true writes 1 then
        // 1.
        if (showDismissCta == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(if (showDismissCta) 1 else 0);
        }

        // Tracking params travel as their JSON text and are parsed back with JsonParser; a null
        // element writes a null string and reads back as null.
        parcel.writeString(dismissCtaTrackingParams?.toString())
        if (rating == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            rating.writeToParcel(parcel, flags)
        }

        // OrderDetail and CommentData go through writeParcelable, which records the class so that
        // readParcelable can rebuild it with this class's class loader.
        parcel.writeParcelable(orderDetail, flags)
        parcel.writeParcelable(comment, flags)
        if (entityRating == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The !! is needed because these are mutable properties, so Kotlin cannot smart-cast
            // them after the null check.
            parcel.writeInt(entityRating!!)
        }

        if (orderId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(orderId!!)
        }

        if (productId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(productId!!)
        }

        parcel.writeString(entityType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupModalActionData> {
        override fun createFromParcel(parcel: Parcel): PopupModalActionData {
            return PopupModalActionData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                run {
                    // Reads the CTA list back in the layout written above, keeping null entries in
                    // place so the list has the same size and positions.
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val ctas = ArrayList<PopupModalCTA?>(size)
                        for (i in 0 until size) {
                            ctas.add(if (parcel.readInt() == 0) null else PopupModalCTA.CREATOR.createFromParcel(parcel))
                        }
                        ctas
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()?.let { JsonParser.parseString(it) },
                if (parcel.readInt() == 0) null else Rating.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(PopupModalActionData::class.java.classLoader),
                parcel.readParcelable(PopupModalActionData::class.java.classLoader),

                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PopupModalActionData?> {
            return arrayOfNulls(size)
        }
    }
}
