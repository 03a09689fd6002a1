/*
 * Holds a payment status response read from JSON by Gson and passes it between Android components
 * as a Parcelable. writeToParcel writes the fields in one fixed order, and createFromParcel reads
 * them back in that same order. Adding, removing or reordering a property therefore means changing
 * both methods together. Nullable numbers, booleans and nested objects each get an int presence
 * flag first. Strings and CTAs use Parcel's own null marking instead. The JSON tracking tree is
 * sent as text and parsed again on read.
 */
package com.elsavo.app.v2.beans

import app.model2.LoyaltyReward
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * loyaltyReward is the only var, so it can be replaced after construction; every other property is
 * fixed once the object is built.
 */
data class PaymentStatusResponseV2(
    @SerializedName("TransactionStatus") val transactionStatus: String?,
    @SerializedName("PaymentTxnMessage") val transactionMsg: String?,
    @SerializedName("Orders") val orders: List<PaymentStatusPlacedOrder>?,
    @SerializedName("PaymentNumber") val paymentNo: String?,
    @SerializedName("TotalOutstandingAmount") val totalOutstandingAmount: Double?,
    @SerializedName("PayingForPlacedOrders") val isPayingForPlacedOrders: Boolean?,
    @SerializedName("AppStoreRating") val appStoreRating: AppStoreRating?,
    @SerializedName("OnlineAmount") val onlineAmount: Double?,
    @SerializedName("Heading") val heading: String?,
    @SerializedName("Image") val image: String?,
    @SerializedName("MediaUrl") val mediaURL: String?,
    @SerializedName("Text") val text: String?,
    @SerializedName("SubText") val subText: String?,
    @SerializedName("Info") val info: String? = null,
    @SerializedName("OrderInfo") val orderInfo: OrderInfo? = null,
    @SerializedName("Message") val message: String?,
    @SerializedName("ButtonText") val buttonText: String?,
    @SerializedName("ShowDetailedOrdersList") val showDetailedOrdersList: Boolean?,
    @SerializedName("ListHeading") val listHeading: String?,
    @SerializedName("MainCTA") val mainCTA: CTA?,
    @SerializedName("SecondaryCTA") val secondaryCTA: CTA?,
    @SerializedName("SubCTA") val subCTA: CTA?,
    @SerializedName("AppRatingNudge") val appRatingNudge: AppRatingNudge?,
    @SerializedName("LoyaltyReward") var loyaltyReward: LoyaltyReward?,
    @SerializedName("TrackingParams") val trackingParams: JsonElement? = null,
    @SerializedName("SourcePage") val sourcePage: String? = null
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value itself
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionStatus)
        parcel.writeString(transactionMsg)
        // A null list writes only the flag 0. An empty list writes 1 and then size 0, so it reads
        // back as an empty list, not as null.
        if (orders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many orders to rebuild.
            // For example, two orders write 1, 2, then each order's own fields.
            parcel.writeInt(orders.size)
            for (order in orders) {
                order.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(paymentNo)
        if (totalOutstandingAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalOutstandingAmount)
        }
        if (isPayingForPlacedOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes an int after its flag: null writes 0, false writes 1 then 0, and
            // true writes 1 then 1.
            parcel.writeInt(if (isPayingForPlacedOrders) 1 else 0)
        }
        if (appStoreRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appStoreRating.writeToParcel(parcel, flags)
        }
        if (onlineAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(onlineAmount)
        }
        parcel.writeString(heading)
        parcel.writeString(image)
        parcel.writeString(mediaURL)
        parcel.writeString(text)
        parcel.writeString(subText)
        parcel.writeString(info)
        if (orderInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        parcel.writeString(buttonText)
        if (showDetailedOrdersList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showDetailedOrdersList) 1 else 0)
        }
        parcel.writeString(listHeading)
        // writeParcelable records null and the concrete class itself, so these three CTAs need no
        // presence flag, but the reader must supply a class loader.
        parcel.writeParcelable(mainCTA, flags)
        parcel.writeParcelable(secondaryCTA, flags)
        parcel.writeParcelable(subCTA, flags)
        if (appRatingNudge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appRatingNudge.writeToParcel(parcel, flags)
        }
        // The property is a var, so Kotlin will not smart-cast it after the null check; the local
        // copy gives a stable non-null value for writeToParcel.
        val reward = loyaltyReward
        if (reward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reward.writeToParcel(parcel, flags)
        }
        // The JSON tree travels as its text; writeString marks null itself, so there is no
        // separate flag here.
        parcel.writeString(trackingParams?.toString())
        // sourcePage is written last and must stay the last value read in createFromParcel.
        parcel.writeString(sourcePage)
    }

    // Returns 0 because nothing in the parcel is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android's
    // Parcelable machinery looks for.
    companion object CREATOR : Parcelable.Creator<PaymentStatusResponseV2> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusResponseV2 {
            val transactionStatus = parcel.readString()
            val transactionMsg = parcel.readString()
            val orders: ArrayList<PaymentStatusPlacedOrder>?
            if (parcel.readInt() == 0) {
                orders = null
            } else {
                val size = parcel.readInt()
                // The capacity comes from the parcel, and a size of 0 gives an empty list.
                orders = ArrayList(size)
                for (i in 0 until size) {
                    orders.add(PaymentStatusPlacedOrder.CREATOR.createFromParcel(parcel))
                }
            }
            val paymentNo = parcel.readString()
            val totalOutstandingAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            // Any nonzero int after the presence flag reads as true.
            val isPayingForPlacedOrders = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val appStoreRating = if (parcel.readInt() == 0) null else AppStoreRating.CREATOR.createFromParcel(parcel)
            val onlineAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val heading = parcel.readString()
            val image = parcel.readString()
            val mediaURL = parcel.readString()
            val text = parcel.readString()
            val subText = parcel.readString()
            val info = parcel.readString()
            val orderInfo = if (parcel.readInt() == 0) null else OrderInfo.CREATOR.createFromParcel(parcel)
            val message = parcel.readString()
            val buttonText = parcel.readString()
            val showDetailedOrdersList = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val listHeading = parcel.readString()
            // This class's loader is used to resolve the CTA class name stored by writeParcelable.
            val mainCTA = parcel.readParcelable<CTA>(PaymentStatusResponseV2::class.java.classLoader)
            val secondaryCTA = parcel.readParcelable<CTA>(PaymentStatusResponseV2::class.java.classLoader)
            val subCTA = parcel.readParcelable<CTA>(PaymentStatusResponseV2::class.java.classLoader)
            val appRatingNudge = if (parcel.readInt() == 0) null else AppRatingNudge.CREATOR.createFromParcel(parcel)
            // The test is written the other way round from its neighbours, but the meaning is the
            // same: a nonzero flag means a reward follows.
            val loyaltyReward = if (parcel.readInt() != 0) LoyaltyReward.CREATOR.createFromParcel(parcel) else null
            // A null string gives a null tree. Otherwise the JSON text produced by toString on the
            // write side is parsed back into a JsonElement.
            val trackingParams = parcel.readString()?.let { JsonParser.parseString(it) }
            val sourcePage = parcel.readString()
            // Arguments are positional, so their order must match the constructor's property
            // order.
            return PaymentStatusResponseV2(
                transactionStatus,
                transactionMsg,
                orders,
                paymentNo,
                totalOutstandingAmount,
                isPayingForPlacedOrders,
                appStoreRating,
                onlineAmount,
                heading,
                image,
                mediaURL,
                text,
                subText,
                info,
                orderInfo,
                message,
                buttonText,
                showDetailedOrdersList,
                listHeading,
                mainCTA,
                secondaryCTA,
                subCTA,
                appRatingNudge,
                loyaltyReward,
                trackingParams,
                sourcePage
            )
        }

        /**
         * Returns a null-filled array of the requested length.
         */
        override fun newArray(size: Int): Array<PaymentStatusResponseV2?> {
            return arrayOfNulls(size)
        }
    }


}
