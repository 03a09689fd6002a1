/*
 * Carries one issue record parsed by Gson, with its title, prices, products, refund summary and
 * call-to-action entries, and flattens it into an Android Parcel and back. writeToParcel and the
 * parcel constructor walk the sixteen fields in the same declared order. Each nested object is
 * preceded by an int flag, and each object list by a flag and a count. Strings and the string list
 * carry Parcel's own null marker. Any field that is added, removed or reordered must be changed in
 * both methods together, or every later field is read from the wrong position.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IssueDetail(
    @SerializedName("CardTitle")
    val cardTitle: CardTitle? = null,
    @SerializedName("ProductImages")
    val productImages: List<String>? = null,
    @SerializedName("ItemCount")
    val itemCount: String? = null,
    @SerializedName("TicketNumber")
    val ticketNumber: String? = null,
    @SerializedName("RefundNote")
    val refundNote: String? = null,
    @SerializedName("TotalCardPrice")
    val totalCardPrice: ValuePair? = null,
    @SerializedName("TicketId")
    val ticketId: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("SubTitle")
    val subTitle: String? = null,
    @SerializedName("PickedupDate")
    val pickedupDate: String? = null,
    @SerializedName("Products")
    val products: List<ProductDetailsForOrder>? = null,
    @SerializedName("TotalIssuePrice")
    val totalIssuePrice: ValuePair? = null,
    @SerializedName("TotalRefundPrice")
    val totalRefundPrice: ValuePair? = null,
    @SerializedName("RefundErrMessage")
    val refundErrMessage: CallToAction? = null,
    @SerializedName("RefundSummary")
    val refundSummary: RefundSummary? = null,
    @SerializedName("SummaryMeta")
    val summaryMeta: List<CallToAction>? = null
) : Parcelable {
    // Nullable objects and lists are preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) CardTitle.CREATOR.createFromParcel(parcel) as CardTitle else null,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ValuePair.CREATOR.createFromParcel(parcel) as ValuePair else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The count that writeToParcel wrote sets the capacity, and exactly that many products
            // are then read in sequence. For example, flag 1 with size 2 reads two
            // ProductDetailsForOrder records, while flag 1 with size 0 gives an empty list rather
            // than null.
            var size = parcel.readInt()
            val list = ArrayList<ProductDetailsForOrder>(size)
            while (size != 0) {
                list.add(ProductDetailsForOrder.CREATOR.createFromParcel(parcel) as ProductDetailsForOrder)
                size--
            }
            list
        } else {
            null
        },
        if (parcel.readInt() != 0) ValuePair.CREATOR.createFromParcel(parcel) as ValuePair else null,
        if (parcel.readInt() != 0) ValuePair.CREATOR.createFromParcel(parcel) as ValuePair else null,
        if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) as CallToAction else null,
        if (parcel.readInt() != 0) RefundSummary.CREATOR.createFromParcel(parcel) as RefundSummary else null,
        if (parcel.readInt() != 0) {
            // This uses the same flag, count and items layout as products, here for the
            // summaryMeta entries.
            var size = parcel.readInt()
            val list = ArrayList<CallToAction>(size)
            while (size != 0) {
                list.add(CallToAction.CREATOR.createFromParcel(parcel) as CallToAction)
                size--
            }
            list
        } else {
            null
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 followed by the nested record, or only 0, which matches the flag the
        // constructor checks before calling CardTitle.CREATOR.
        if (cardTitle != null) {
            parcel.writeInt(1)
            cardTitle.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeStringList stores a null list as length -1, which createStringArrayList turns back
        // into null, so no separate presence flag is written here.
        parcel.writeStringList(productImages)
        parcel.writeString(itemCount)
        parcel.writeString(ticketNumber)
        parcel.writeString(refundNote)
        if (totalCardPrice != null) {
            parcel.writeInt(1)
            totalCardPrice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(ticketId)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(pickedupDate)
        if (products != null) {
            parcel.writeInt(1)
            // The size has to come before the items because the constructor's loop counts down
            // from it. Nothing else marks where the product records end in the parcel.
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (totalIssuePrice != null) {
            parcel.writeInt(1)
            totalIssuePrice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (totalRefundPrice != null) {
            parcel.writeInt(1)
            totalRefundPrice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A nested record is written with flags 0 whatever flags this call received.
        if (refundErrMessage != null) {
            parcel.writeInt(1)
            refundErrMessage.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (refundSummary != null) {
            parcel.writeInt(1)
            refundSummary.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (summaryMeta != null) {
            parcel.writeInt(1)
            // summaryMeta is the last value in the parcel, so anything appended after it must also
            // be read after this list in the constructor.
            parcel.writeInt(summaryMeta.size)
            for (meta in summaryMeta) {
                meta.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IssueDetail> {
        override fun createFromParcel(parcel: Parcel): IssueDetail {
            return IssueDetail(parcel)
        }

        override fun newArray(size: Int): Array<IssueDetail?> {
            return arrayOfNulls(size)
        }
    }

}
