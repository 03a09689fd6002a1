/*
 * Holds one product line of an order together with any reported issue and refund figures, as read
 * from JSON by Gson and passed between Android components as a Parcelable. Gson fills the server
 * fields through their annotated keys. The mutable fields can be set after parsing. The raw issue
 * type string stays private and is read only through the derived productType.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, and any
 * key missing from the JSON stays null. The name field accepts either "ProductName" or "Name".
 * issueInQuantity and issueReason carry no key annotation, so Gson falls back to its field naming
 * policy for them. productType has no backing field, so it is not parcelled; it is recomputed from
 * the parcelled raw string. The match is exact, so "PERISHABLE" gives Perishable, while
 * "perishable" gives null.
 */
@Parcelize
data class ProductDetailsForOrder(@SerializedName("CategoryName")
                                  val categoryName: String?=null,
                                  @SerializedName("ImagePath")
                                  val imagePath: String?=null,
                                  @SerializedName("ProductId")
                                  val productId: Int?=null,
                                  @SerializedName(value = "ProductName", alternate = ["Name"])
                                  val productName: String?=null,
                                  @SerializedName("DiscountMessage")
                                  val discountMsg: String?=null,
                                  @SerializedName("SubUomCount")
                                  val subUomCount: Double?=null,
                                  @SerializedName("DetailsV2")
                                  val detailsV2: ProductDetailsV2?=null,
                                  @SerializedName("ProductNumber")
                                  val productNumber: Int?=null,
                                  @SerializedName("IssueNudgeMessage")
                                  val issueNudgeMessage: String?=null,
                                  @SerializedName("IssueTypeEnum")
                                  private val _issueTypeEnum: String?=null,
                                  @SerializedName("ShortfallErrMessage")
                                  val shortfallErrMessage: String?=null,
                                  @SerializedName("Comment")
                                  var comment: String?=null,
                                  @SerializedName("IssueType")
                                  var issueType: ValuePair?=null,
                                  @SerializedName("IssueImages")
                                  var issueImages: List<String>?=null,
                                  @SerializedName("IssueImagesV2")
                                  var issueImagesV2: List<MediaUrlsV2>?=null,
                                  @SerializedName("IssueQty")
                                  var issueQty: ValuePair?=null,
                                  @SerializedName("IssuePrice")
                                  var issuePrice: ValuePair?=null,
                                  @SerializedName("RefundQty")
                                  var refundQty: ValuePair?=null,
                                  @SerializedName("RefundPrice")
                                  var refundPrice: ValuePair?=null,
                                  @SerializedName("CartParams")
                                  var cartParams: String?=null,
                                  var issueInQuantity: Double? = null,
                                  var issueReason: Reason?= null): Parcelable {
    // Maps the raw issue type string from the server to a product type
    val productType: ProductType?
        get() = when (_issueTypeEnum) {
            "NOT_ELIGIBLE" -> ProductType.NotEligible
            "PERISHABLE" -> ProductType.Perishable
            "NON_PERISHABLE" -> ProductType.NonPerishable
            else -> null
        }
}
