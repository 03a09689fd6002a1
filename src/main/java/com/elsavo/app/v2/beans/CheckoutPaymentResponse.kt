/*
 * Holds the payment part of checkout as Gson reads it, and moves it through a Parcel in a
 * hand-written format. writeToParcel emits the twelve fields in declared order, and the parcel
 * constructor reads them back in that order. Booleans go as two ints, nested objects through their
 * own CREATOR, lists as a count plus items, and the two free-form JSON blocks as text re-parsed
 * with JsonParser. Kotlin defaults such as false apply only to direct construction, so after a
 * round trip a null comes back as null, not as the default.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

/**
 * Each read in the parcel constructor must match writeToParcel in both order and kind:
 * flag-guarded values, plain strings, lists written as flag, size and items, and two JSON trees
 * stored as their text.
 */
data class CheckoutPaymentResponse(
    @SerializedName("IsOnlineEnabled")
    val isOnlineEnabled: Boolean? = false,
    @SerializedName("Nudge")
    val nudge: Nudge? = null,
    @SerializedName("PaymentCTAText")
    val paymentCTAText: String? = "",
    @SerializedName("PaymentEnabled")
    val paymentEnabled: Boolean? = false,
    @SerializedName("PaymentOptions")
    val paymentOptions: List<PaymentOption>? = null,
    @SerializedName("PlaceOrderParams")
    val placeOrderParams: JsonElement? = null,
    @SerializedName("Popup")
    val popup: JsonElement? = null,
    @SerializedName("ToPayObject")
    val toPayObject: ToPayObject? = null,
    @SerializedName("TotalAmount")
    val totalAmount: TotalAmount? = null,
    @SerializedName("CheckoutParams")
    val checkoutParams: String?= null,
    @SerializedName("Charges")
    val charges: List<ChargeItem>?= null,
    @SerializedName("HidePaymentErrorText")
    val hidePaymentErrorText: Boolean?= null
) : Parcelable {
    // Nullable booleans, objects and lists are preceded by an int flag: 0 for null, 1 when the value follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // The count comes from writeToParcel. An empty list reads as size 0 and comes back as
            // an empty list, which stays distinct from null because no size is written for null.
            val size = parcel.readInt()
            val list = ArrayList<PaymentOption>(size)
            for (i in 0 until size) {
                list.add(PaymentOption.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        if (parcel.readInt() == 0) null else ToPayObject.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TotalAmount.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ChargeItem>(size)
            for (i in 0 until size) {
                list.add(ChargeItem.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null)

    /**
     * For example, isOnlineEnabled true writes 1 then 1, false writes 1 then 0, and null writes
     * only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isOnlineEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOnlineEnabled) 1 else 0)
        }
        if (nudge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nudge.writeToParcel(parcel, flags)
        }
        // writeString records null itself, so the plain string fields need no flag, and readString
        // in the constructor returns null for them.
        parcel.writeString(paymentCTAText)
        if (paymentEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (paymentEnabled) 1 else 0)
        }
        if (paymentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Two options write 1, then 2, then both records back to back, and the reader relies
            // on the count to know where the list ends.
            parcel.writeInt(paymentOptions.size)
            for (option in paymentOptions) {
                option.writeToParcel(parcel, flags)
            }
        }
        // Each JSON tree travels as its text, which a Parcel can hold; writeString marks null
        // itself, so no flag goes before it. The constructor parses the text back.
        parcel.writeString(placeOrderParams?.toString())
        parcel.writeString(popup?.toString())
        if (toPayObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toPayObject.writeToParcel(parcel, flags)
        }
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalAmount.writeToParcel(parcel, flags)
        }
        parcel.writeString(checkoutParams)
        if (charges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(charges.size)
            for (item in charges) {
                item.writeToParcel(parcel, flags)
            }
        }
        // In the constructor this last field is read with the test reversed (!= 0), which means
        // the same thing: a non-zero flag is followed by the value.
        if (hidePaymentErrorText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hidePaymentErrorText) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android finds this static CREATOR to rebuild the object, and CheckoutPaymentPOJO calls
         * it directly for its nested response.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutPaymentResponse> {
            override fun createFromParcel(parcel: Parcel): CheckoutPaymentResponse {
                return CheckoutPaymentResponse(parcel)
            }

            override fun newArray(size: Int): Array<CheckoutPaymentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
