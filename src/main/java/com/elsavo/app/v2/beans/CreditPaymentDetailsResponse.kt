package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * The credit bill's payment details: the rows of the bottom container, its footer and the NEFT
 * option's CTA, under the names that the payment details response gives them.
 */
data class CreditPaymentDetailsResponse(
    @SerializedName("BottomContainer")
    val bottomContainerData: List<CreditPaymentBottomContainerItemData>? = null,

    @SerializedName("Footer")
    val footerData: CreditPaymentBottomContainerItemData? = null,

    @SerializedName("NeftOptionCTA")
    val neftOptionCTA: CTA? = null,

    /** The amounts to pay the bill with, and the screen's title. */
    @SerializedName("PopupData")
    val popupData: CreditPaymentPopupData? = null,

    /** The credit payment sheet's pop-ups for a paid, pending and failed payment. */
    @SerializedName("SuccessPopup")
    val successPopup: CreditPaymentStatusPopup? = null,
    @SerializedName("PendingPopup")
    val pendingPopup: CreditPaymentStatusPopup? = null,
    @SerializedName("FailurePopup")
    val failurePopup: CreditPaymentStatusPopup? = null,

    /** The NEFT details that the sheet's NEFT option hands to the credit screen. */
    @SerializedName("NeftPopupData")
    val neftPopupData: NEFTPopupData? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.takeIf { it.readInt() != 0 }?.run {
            MutableList(parcel.readInt()) {
                CreditPaymentBottomContainerItemData.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.takeIf { it.readInt() != 0 }?.run {
            CreditPaymentBottomContainerItemData.CREATOR.createFromParcel(parcel)
        },
        parcel.readParcelable(CreditPaymentDetailsResponse::class.java.classLoader),
        parcel.readParcelable(CreditPaymentPopupData::class.java.classLoader),
        parcel.readParcelable(CreditPaymentStatusPopup::class.java.classLoader),
        parcel.readParcelable(CreditPaymentStatusPopup::class.java.classLoader),
        parcel.readParcelable(CreditPaymentStatusPopup::class.java.classLoader),
        parcel.readParcelable(NEFTPopupData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
        parcel.writeParcelable(neftOptionCTA, flags)
        parcel.writeParcelable(popupData, flags)
        parcel.writeParcelable(successPopup, flags)
        parcel.writeParcelable(pendingPopup, flags)
        parcel.writeParcelable(failurePopup, flags)
        parcel.writeParcelable(neftPopupData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditPaymentDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): CreditPaymentDetailsResponse {
            return CreditPaymentDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreditPaymentDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
