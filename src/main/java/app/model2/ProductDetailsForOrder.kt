/*
 * Models one product line of an order. It combines catalogue fields read from JSON with mutable
 * issue and refund fields that callers fill in. writeToParcel emits the twenty properties in
 * declaration order and puts a 0/1 flag before each nullable number or nested object. The parcel
 * constructor reads them back in exactly that order. perishableType derives a RefundEligibility
 * from the issue type string.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson accepts either "ProductName" or "Name" for productName, and writes "ProductName" when
 * serializing.
 */
data class ProductDetailsForOrder(
    @SerializedName("CategoryName")
    val categoryName: String? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("ProductId")
    val productId: Int? = null,
    @SerializedName(value = "ProductName", alternate = ["Name"])
    val productName: String? = null,
    @SerializedName("DiscountMessage")
    val discountMessage: String? = null,
    @SerializedName("SubUomCount")
    val subUomCount: Double? = null,
    @SerializedName("DetailsV2")
    val detailsV2: ProductDetailsV2? = null,
    @SerializedName("ProductNumber")
    val productNumber: Int? = null,
    @SerializedName("IssueNudgeMessage")
    val issueNudgeMessage: String? = null,
    @SerializedName("IssueTypeEnum")
    val issueTypeEnum: String? = null,
    @SerializedName("ShortfallErrMessage")
    val shortfallErrMessage: String? = null,

    @SerializedName("Comment")
    var comment: String? = null,

    @SerializedName("IssueType")
    var issueType: ValuePair? = null,

    @SerializedName("IssueImages")
    var issueImages: List<String?>? = null,

    @SerializedName("IssueQty")
    var issueQty: ValuePair? = null,

    @SerializedName("IssuePrice")
    var issuePrice: ValuePair? = null,

    @SerializedName("RefundQty")
    var refundQty: ValuePair? = null,

    @SerializedName("RefundPrice")
    var refundPrice: ValuePair? = null,

    var issueInQuantity: Double? = null,
    var issueReason: Reason? = null
) : Parcelable {

    /**
     * Recomputed from issueTypeEnum on each access and never parceled. Matching is exact and
     * case-sensitive: "PERISHABLE" gives Perishables, while "perishable", any other text, or a
     * null issueTypeEnum gives null.
     */
    val perishableType: RefundEligibility?
        get() =
            issueTypeEnum?.let {
                when (it) {
                    "NOT_ELIGIBLE" -> RefundEligibility.NotEligible
                    "NON_PERISHABLE" -> RefundEligibility.NonPerishables
                    "PERISHABLE" -> RefundEligibility.Perishables
                    else -> null
                }
            }

    /**
     * Each flagged argument reads the presence int first and reads the value only when that int is
     * 1. For example, productId 42 is stored as 1 then 42, and a null productId as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else ProductDetailsV2.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else Reason.CREATOR.createFromParcel(parcel)
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(imagePath)
        // Int, Double and nested values cannot be written as null, so each one gets a flag int
        // ahead of it.
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        parcel.writeString(productName)
        parcel.writeString(discountMessage)
        if (subUomCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(subUomCount)
        }
        if (detailsV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // detailsV2 appends its own fields inline. ProductDetailsV2's creator must read
            // exactly what its writeToParcel writes, or every later field here shifts.
            detailsV2.writeToParcel(parcel, 0)
        }
        if (productNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productNumber)
        }
        parcel.writeString(issueNudgeMessage)
        parcel.writeString(issueTypeEnum)
        parcel.writeString(shortfallErrMessage)
        parcel.writeString(comment)
        if (issueType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because issueType is a mutable property, which Kotlin will not
            // smart-cast after the null check. The same applies to the later var fields.
            issueType!!.writeToParcel(parcel, 0)
        }
        // A null list is written as a null marker, which createStringArrayList turns back into
        // null. A non-null list is copied with toList before writing.
        parcel.writeStringList(issueImages?.toList())
        if (issueQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            issueQty!!.writeToParcel(parcel, 0)
        }
        if (issuePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            issuePrice!!.writeToParcel(parcel, 0)
        }

        // The refund fields follow the issue fields in the same order the constructor reads them.
        // Inserting a field here requires the same insertion there.
        if (refundQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            refundQty!!.writeToParcel(parcel, 0)
        }
        if (refundPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            refundPrice!!.writeToParcel(parcel, 0)
        }
        if (issueInQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(issueInQuantity!!)
        }
        if (issueReason == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            issueReason!!.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ProductDetailsForOrder(categoryName=$categoryName, imagePath=$imagePath, productId=$productId, productName=$productName, discountMsg=$discountMessage, subUomCount=$subUomCount, detailsV2=$detailsV2, productNumber=$productNumber, issueNudgeMessage=$issueNudgeMessage, _issueTypeEnum=$issueTypeEnum, shortfallErrMessage=$shortfallErrMessage, comment=$comment, issueType=$issueType, issueImages=$issueImages, issueQty=$issueQty, issuePrice=$issuePrice, refundQty=$refundQty, refundPrice=$refundPrice, issueInQuantity=$issueInQuantity, issueReason=$issueReason)"
    }

    /**
     * The companion named CREATOR becomes the static field Android uses to rebuild instances and
     * typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<ProductDetailsForOrder> {
        override fun createFromParcel(parcel: Parcel) =
            ProductDetailsForOrder(parcel)

        override fun newArray(size: Int): Array<ProductDetailsForOrder?> = arrayOfNulls(size)
    }
}
