/*
 * Carries the payment screen state returned as JSON and copies it through an Android Parcel:
 * online and payment switches, payment options, amounts, CTAs, bottom container, footer, nudge,
 * and raw JSON for placing the order and for the popup. Each nullable boolean, number and nested
 * object is written as a 1/0 presence int followed by its value. Strings go through writeString,
 * JSON trees are stored as their text, and CTAs use writeParcelable. The Parcel constructor reads
 * the same fields in the same order, so any added field must go at the same spot in both.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class PaymentDetailsResponse(
    @SerializedName("IsOnlineEnabled")
    val isOnlineEnabled: Boolean? = false,

    @SerializedName("PaymentCTAText")
    val paymentCTAText: String? = "",

    @SerializedName("PaymentEnabled")
    val paymentEnabled: Boolean? = false,

    @SerializedName("PaymentOptions")
    val paymentOptions: List<PaymentOption>? =  null,

    @SerializedName("PlaceOrderParams")
    val placeOrderParams: JsonElement? = null,

    @SerializedName("Popup")
    val popup: JsonElement? = null,

    @SerializedName("ToPayObject")
    val toPayObject: ToPayObject? = null,

    @SerializedName("TotalAmount")
    val totalAmount: TotalAmount? = null,

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("BottomContainer")
    val bottomContainerData: List<CreditPaymentBottomContainerItemData>? = null,

    @SerializedName("Footer")
    val footerData: CreditPaymentBottomContainerItemData? = null,

    @SerializedName("IsCtaDisabled")
    val isCTADisabled: Boolean? = null,

    @SerializedName("CTA")
    val payBillCTA: CTA? = null,

    @SerializedName("NeftCTA")
    val neftCTA: CTA? = null,

    @SerializedName("NeftOptionCTA")
    val neftOptionCTA: CTA? = null,

    @SerializedName("Nudge")
    val tooltipData: Tag? = null,

    @SerializedName("HidePaymentErrorText")
    val hidePaymentErrorText: Boolean? = null,

    @SerializedName("PayableAmount")
    val payableAmount: Double? = null,

    @SerializedName("ShowPaymentMethodsMessageHinting")
    val showPaymentMethodMessageHinting: Boolean? = null
): Parcelable {

    // Rebuilds the object by reading the parcel in exactly the order writeToParcel wrote it. Each
    // takeIf block first consumes the 1/0 presence int and yields null when it is 0, so reading a
    // field out of order would shift every later field.
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run {
            // The second int is the boolean itself: a written pair 1, 0 gives false, while a
            // single 0 gives null without reading further.
            parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.takeIf { it.readInt() != 0 }?.run {
            parcel.readInt() != 0
        },
        parcel.takeIf { it.readInt() != 0 }?.run {
            // Lists are stored as flag, count, then each item, so a null list (flag 0) and an
            // empty list (flag 1, count 0) stay distinct.
            val size = parcel.readInt()
            MutableList(size) {
                PaymentOption.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.takeIf { it.readInt() != 0 }?.run {
            ToPayObject.CREATOR.createFromParcel(parcel)
        },
        parcel.takeIf { it.readInt() != 0 }?.run {
            TotalAmount.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.takeIf { it.readInt() != 0 }?.run {
            val size = parcel.readInt()
            MutableList(size) {
                CreditPaymentBottomContainerItemData.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.takeIf { it.readInt() != 0 }?.run {
            CreditPaymentBottomContainerItemData.CREATOR.createFromParcel(parcel)
        },
        parcel.takeIf { it.readInt() != 0 }?.run {
            parcel.readInt() != 0
        },
        parcel.readParcelable(PaymentDetailsResponse::class.java.classLoader),
        parcel.readParcelable(PaymentDetailsResponse::class.java.classLoader),
        parcel.readParcelable(PaymentDetailsResponse::class.java.classLoader),
        parcel.takeIf { it.readInt() != 0 }?.run {
            // Inside run, this is the parcel itself, so Tag reads from the same stream position as
            // the other fields.
            Tag.CREATOR.createFromParcel(this)
        },
        parcel.takeIf { it.readInt() != 0 }?.run {
            parcel.readInt() != 0
        },
        parcel.takeIf { it.readInt() != 0 }?.run {
            parcel.readDouble()
        },
        parcel.takeIf { it.readInt() != 0 }?.run {
            parcel.readInt() != 0
        }
    ) {
    }

    // Writes every constructor field in declaration order. For each nullable Boolean, Double or
    // nested object, a lone 0 means null and a 1 comes before the value; the Parcel constructor
    // relies on this to decide whether to read on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isOnlineEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOnlineEnabled) 1 else 0)
        }
        // writeString handles null itself, so strings need no separate presence flag.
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
            parcel.writeInt(paymentOptions.size)
            paymentOptions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // JsonElement trees are flattened to their JSON text and reparsed with JsonParser on read.
        // A null element writes a null string, which reads back as null and skips parsing. For
        // example, an object {"a":1} travels as that exact string.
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
        parcel.writeString(heading)
        if (bottomContainerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bottomContainerData.size)
            bottomContainerData.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (footerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footerData.writeToParcel(parcel, flags)
        }
        if (isCTADisabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCTADisabled) 1 else 0)
        }
        // writeParcelable records the class name or a null marker on its own, and the reader
        // passes this class's loader to resolve each CTA, so these three fields need no presence
        // flag.
        parcel.writeParcelable(payBillCTA, flags)
        parcel.writeParcelable(neftCTA, flags)
        parcel.writeParcelable(neftOptionCTA, flags)
        if (tooltipData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tooltipData.writeToParcel(parcel, flags)
        }
        if (hidePaymentErrorText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hidePaymentErrorText) 1 else 0)
        }
        if (payableAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(payableAmount)
        }
        if (showPaymentMethodMessageHinting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPaymentMethodMessageHinting) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailsResponse {
            return PaymentDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }


}
