/*
 * Wraps the payment-status reply: a transaction status string, two optional nested response shapes
 * and an optional in-app review flag. Gson parses it, and it is passed around as a Parcelable.
 * toStatus turns the raw status string into a PaymentStatusKind result. The Parcel constructor
 * mirrors writeToParcel field by field, with a 0/1 presence flag before every nullable non-string
 * value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.paymentstatus.PaymentStatusKind

data class PaymentStatusResponse(
    @SerializedName("TransactionStatus")
    val transactionStatus: String?,
    @SerializedName("ResponseV2")
    val responseV2: PaymentStatusResponseV2?,
    @SerializedName("ResponseV3")
    val responseV3: PaymentStatusResponseV3?,
    @SerializedName("ShowInAppReviewPopup")
    val showInAppReviewPopup: Boolean?
) : Parcelable {
    /**
     * The Boolean comes back as a flag plus an int, so true travels as 1,1, false as 1,0 and null
     * as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else PaymentStatusResponseV2.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PaymentStatusResponseV3.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Matching is exact and case-sensitive, and only success, failed and unknown are recognised.
     * Null, an empty value or Success all fall through to Pending.
     */
    fun toStatus(): PaymentStatusKind.PaymentStatusResult {
        return when (transactionStatus) {
            "success" -> PaymentStatusKind.PaymentStatusResult.Success
            "failed" -> PaymentStatusKind.PaymentStatusResult.Failed
            "unknown" -> PaymentStatusKind.PaymentStatusResult.Unknown
            else -> PaymentStatusKind.PaymentStatusResult.Pending
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionStatus)
        // Each nested response writes itself right after its flag. Its createFromParcel in the
        // constructor must consume exactly those values, or showInAppReviewPopup is misread.
        if (responseV2 == null) dest.writeInt(0) else {
            dest.writeInt(1)
            responseV2.writeToParcel(dest, flags)
        }
        if (responseV3 == null) dest.writeInt(0) else {
            dest.writeInt(1)
            responseV3.writeToParcel(dest, flags)
        }
        if (showInAppReviewPopup == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (showInAppReviewPopup) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatusResponse> {
        override fun createFromParcel(parcel: Parcel) = PaymentStatusResponse(parcel)

        override fun newArray(size: Int): Array<PaymentStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
