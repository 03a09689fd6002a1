/*
 * Carries a payment-status result that Gson decodes from the JSON keys named in each
 * SerializedName, and flattens it into an Android Parcel so it can pass between components.
 * writeToParcel and CREATOR.createFromParcel must walk all 21 fields in the same order with the
 * same encoding, because a Parcel holds no field names and a read that drifts by one int misreads
 * everything after it. Strings are written bare, while every other nullable value carries a
 * leading int flag. Nested objects (orders, app store rating, CTAs, nudge, reward) hand off to
 * their own parcel code.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import app.model2.PlacedOrder as PlacedOrder2

data class PaymentStatusResponseV2(

    @SerializedName("TransactionStatus")
    val transactionStatus: String?,

    @SerializedName("PaymentTxnMessage")
    val transactionMsg: String?,

    @SerializedName("Orders")
    val orders: List<PlacedOrder2>?,

    @SerializedName("PaymentNumber")
    val paymentNo: String?,

    @SerializedName("TotalOutstandingAmount")
    val totalOutstandingAmount: Double?,

    @SerializedName("PayingForPlacedOrders")
    val isPayingForPlacedOrders: Boolean?,

    @SerializedName("AppStoreRating")
    val appStoreRating: AppStoreRating?,

    @SerializedName("OnlineAmount")
    val onlineAmount: Double?,

    @SerializedName("Heading")
    val heading: String?,

    @SerializedName("Image")
    val image: String?,

    @SerializedName("MediaUrl")
    val mediaURL: String?,

    @SerializedName("Text")
    val text: String?,

    @SerializedName("SubText")
    val subText: String?,

    @SerializedName("Message")
    val message: String?,

    @SerializedName("ButtonText")
    val buttonText: String?,

    @SerializedName("ShowDetailedOrdersList")
    val showDetailedOrdersList: Boolean?,

    @SerializedName("ListHeading")
    val listHeading: String?,

    @SerializedName("MainCTA")
    val mainCTA: CallToAction?,

    @SerializedName("SubCTA")
    val subCTA: CallToAction?,

    @SerializedName("AppRatingNudge")
    val appRatingNudge : AppRatingNudge?,

    @SerializedName("LoyaltyReward")
    var loyaltyReward : LoyaltyReward?

) : Parcelable {

    /**
     * Adding, removing or reordering a field here needs the same change in createFromParcel at the
     * matching position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionStatus)
        parcel.writeString(transactionMsg)
        // Nullable non-string values are preceded by a presence flag (1 or 0)
        if (orders != null) {
            parcel.writeInt(1)
            // The count follows the flag so the reader knows how many orders to read. An empty
            // list writes 1 then 0 and comes back as an empty list, while null writes only 0 and
            // comes back as null.
            parcel.writeInt(orders.size)
            for (order in orders) {
                // The list's element type is non-null, so each order gets no presence flag of its
                // own and is written inline with flags 0.
                order.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(paymentNo)
        if (totalOutstandingAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(totalOutstandingAmount)
        } else {
            parcel.writeInt(0)
        }
        if (isPayingForPlacedOrders != null) {
            parcel.writeInt(1)
            // A Boolean takes two ints: null is [0], false is [1, 0] and true is [1, 1], and the
            // reader decodes the second int with != 0.
            parcel.writeInt(if (isPayingForPlacedOrders) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (appStoreRating != null) {
            parcel.writeInt(1)
            appStoreRating.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (onlineAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(onlineAmount)
        } else {
            parcel.writeInt(0)
        }
        // writeString records null itself, so these seven strings need no presence flag.
        parcel.writeString(heading)
        parcel.writeString(image)
        parcel.writeString(mediaURL)
        parcel.writeString(text)
        parcel.writeString(subText)
        parcel.writeString(message)
        parcel.writeString(buttonText)
        if (showDetailedOrdersList != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showDetailedOrdersList) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(listHeading)
        if (mainCTA != null) {
            parcel.writeInt(1)
            mainCTA.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (subCTA != null) {
            parcel.writeInt(1)
            subCTA.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (appRatingNudge != null) {
            parcel.writeInt(1)
            appRatingNudge.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // loyaltyReward is a var, so Kotlin cannot smart-cast the property after the null check;
        // the local copy pins one value for both the check and the write.
        val loyaltyReward = loyaltyReward
        if (loyaltyReward != null) {
            parcel.writeInt(1)
            loyaltyReward.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Zero tells Android that the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints all 21 fields in declaration order.
     */
    override fun toString(): String {
        return "PaymentStatusResponseV2(transactionStatus=$transactionStatus, transactionMsg=$transactionMsg, orders=$orders, paymentNo=$paymentNo, totalOutstandingAmount=$totalOutstandingAmount, isPayingForPlacedOrders=$isPayingForPlacedOrders, appStoreRating=$appStoreRating, onlineAmount=$onlineAmount, heading=$heading, image=$image, mediaURL=$mediaURL, text=$text, subText=$subText, message=$message, buttonText=$buttonText, showDetailedOrdersList=$showDetailedOrdersList, listHeading=$listHeading, mainCTA=$mainCTA, subCTA=$subCTA, appRatingNudge=$appRatingNudge, loyaltyReward=$loyaltyReward)"
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatusResponseV2> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusResponseV2 {
            // Kotlin evaluates constructor arguments left to right, so each read below happens in
            // parameter order, which matches the write order. A flag of 0 makes its slot null
            // without reading any further data.
            return PaymentStatusResponseV2(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The list is presized to the count that writeToParcel wrote, then filled by
                    // reading that many orders in sequence.
                    val list = ArrayList<PlacedOrder2>(size)
                    repeat(size) {
                        // parcelableCreator resolves the Parcelable.Creator of the aliased
                        // PlacedOrder2 type, and each call reads one order starting where the
                        // previous one ended.
                        list.add(parcelableCreator<PlacedOrder2>().createFromParcel(parcel))
                    }
                    list
                } else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) AppStoreRating.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) AppRatingNudge.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) LoyaltyReward.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Lets Android build typed arrays of this class, with every slot null until filled.
         */
        override fun newArray(size: Int): Array<PaymentStatusResponseV2?> {
            return arrayOfNulls(size)
        }
    }
}
