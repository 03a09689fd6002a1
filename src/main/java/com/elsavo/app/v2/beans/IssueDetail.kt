/*
 * Models one issue decoded from JSON by Gson through the SerializedName keys and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must list fields in
 * the same order with the same encoding, because a parcel stores no field names and one mismatch
 * shifts every later read. Nested beans go through their own writeToParcel and CREATOR, while CTA
 * values use writeParcelable and readParcelable.
 */
package com.elsavo.app.v2.beans

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * Every property is nullable with a null default, so any subset may be set and each one needs null
 * handling in the parcel code below.
 */
data class IssueDetail(
    @SerializedName("CardTitle") val cardTitle: CardTitle? = null,
    @SerializedName("ProductImages") val productImages: List<String>? = null,
    @SerializedName("ItemCount") val itemCount: String? = null,
    @SerializedName("TicketNumber") val ticketNumber: String? = null,
    @SerializedName("RefundNote") val refundNote: String? = null,
    @SerializedName("TotalCardPrice") val totalCardPrice: ValuePair? = null,
    @SerializedName("TicketId") val ticketId: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("SubTitle") val subTitle: String? = null,
    @SerializedName("PickedupDate") val pickedupDate: String? = null,
    @SerializedName("Products") val products: List<ProductDetailsForOrder>? = null,
    @SerializedName("TotalIssuePrice") val totalIssuePrice: ValuePair? = null,
    @SerializedName("TotalRefundPrice") val totalRefundPrice: ValuePair? = null,
    @SerializedName("RefundErrMessage") val refundErrMessage: CTA? = null,
    @SerializedName("RefundSummary") val refundSummary: RefundSummary? = null,
    @SerializedName("RefundSummaryV2") val refundSummaryV2: List<Mode>? = null,
    @SerializedName("SummaryMeta") val summaryMeta: List<CTA>? = null
):Parcelable {
    // Nullable values and lists are preceded by a 0/1 presence flag; lists then carry their size
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CardTitle.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Products were written with product.writeToParcel, which stores no class name, so
            // each element is rebuilt through the creator that parcelableCreator finds for
            // ProductDetailsForOrder; the count read just before decides how many are read.
            parcelableCreator<ProductDetailsForOrder>().createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(parcel),
        parcel.readParcelable<CTA>(IssueDetail::class.java.classLoader),
        if (parcel.readInt() == 0) null else RefundSummary.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            Mode.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Unlike products and modes, each CTA was written with writeParcelable, which stores
            // the element's class name first, so readParcelable with this class's loader is needed
            // to resolve and rebuild it.
            parcel.readParcelable<CTA>(IssueDetail::class.java.classLoader)
        } as List<CTA>
    ) {
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them; for example, a
     * products list of two entries produces 1, then 2, then the first product's fields followed by
     * the second's.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cardTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardTitle.writeToParcel(parcel, flags)
        }
        // writeStringList encodes a null list by itself, so no presence flag is written here,
        // which matches createStringArrayList on the read side.
        parcel.writeStringList(productImages)
        parcel.writeString(itemCount)
        parcel.writeString(ticketNumber)
        parcel.writeString(refundNote)
        if (totalCardPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalCardPrice.writeToParcel(parcel, flags)
        }
        parcel.writeString(ticketId)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(pickedupDate)
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
        if (totalIssuePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalIssuePrice.writeToParcel(parcel, flags)
        }
        if (totalRefundPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalRefundPrice.writeToParcel(parcel, flags)
        }
        // writeParcelable handles null itself, so this field gets no 0/1 flag and is read back
        // with readParcelable.
        parcel.writeParcelable(refundErrMessage, flags)
        if (refundSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            refundSummary.writeToParcel(parcel, flags)
        }
        if (refundSummaryV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(refundSummaryV2.size)
            for (mode in refundSummaryV2) {
                mode.writeToParcel(parcel, flags)
            }
        }
        if (summaryMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(summaryMeta.size)
            for (cta in summaryMeta) {
                parcel.writeParcelable(cta, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild an IssueDetail from a parcel, and IssueHistory
     * calls it for each element of its list.
     */
    companion object CREATOR : Parcelable.Creator<IssueDetail> {
        override fun createFromParcel(parcel: Parcel): IssueDetail {
            return IssueDetail(parcel)
        }

        override fun newArray(size: Int): Array<IssueDetail?> {
            return arrayOfNulls(size)
        }
    }
}
