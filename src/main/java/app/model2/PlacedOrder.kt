/*
 * Parcelable order summary that Gson maps from capitalised JSON keys; every field is nullable and
 * defaults to null, so a missing key stays null.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlacedOrder(
    @SerializedName("CreatedAt")
    val createdAt: String? = null,
    @SerializedName("DebitedAmount")
    val debitedAmount: Double? = null,
    @SerializedName("DeliveryTimeSlot")
    val deliveryTimeSlot: String? = null,
    @SerializedName("OrderNo")
    val orderNo: String? = null,
    @SerializedName("OrderPrice")
    val orderPrice: Double? = null,
    @SerializedName("OrderStatus")
    val orderStatus: String? = null,
    @SerializedName("Otp")
    val otp: String? = null,
    @SerializedName("OutstandingAmount")
    val outstandingAmount: Double? = null,
    @SerializedName("PaidAmount")
    val paidAmount: Double? = null,
    @SerializedName("PaymentNumber")
    val paymentNumber: String? = null,
    @SerializedName("PaymentStatus")
    val paymentStatus: String? = null,
    @SerializedName("TargetDeliveryDate")
    val targetDeliveryDate: String? = null,
    // The number of items in the order, which the wallet's order row shows.
    @SerializedName("ProductCount")
    val productCount: Int? = null
): Parcelable
