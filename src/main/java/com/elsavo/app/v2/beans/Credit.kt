/*
 * Models a credit account's amounts, flags and messages as delivered in JSON, and flattens them
 * into a Parcel. Each nullable number or Boolean is written as a 1/0 presence flag, followed by
 * the value only when present. Strings go through writeString, which carries null itself. The
 * Parcel constructor reads the fields in the same order, so adding or reordering a field means
 * changing both sides.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Credit(
    @SerializedName("CreditAccountId")
    val creditAccountId: Int?=null,

    @SerializedName("TotalAmount")
    var availableCreditAmount: Double?=null,

    @SerializedName("UsedCreditLimit")
    var usedCreditAmount: Double? = null,

    @SerializedName("TotalCreditLimit")
    var totalCreditAmount: Double? = null,

    @SerializedName("DisplayCreditDetails")
    var isDisplayCredits: Boolean? = null,

    @SerializedName("CreditProviderName")
    var creditProvider: String? = null,

    @SerializedName("OnlinePaymentEnabled")
    var isPaymentEnabled: Boolean? = null,

    @SerializedName("OnlinePaymentExceedingMessage")
    var limitExceedingMsg: String? = null,

    @SerializedName("IsDisabled")
    var isCreditDisabled: Boolean? = null,

    @SerializedName("Message")
    var creditMessage: String? = null,
    ):Parcelable{
    /**
     * For example, creditAccountId = 42 is written as 1, 42, and reading sees the 1 and takes 42.
     * A null is written as a lone 0, so nothing more is consumed for that field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()){

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        creditAccountId?.let {
            dest.writeInt(1)
            dest.writeInt(creditAccountId)} ?: dest.writeInt(0)
        availableCreditAmount?.let {
            dest.writeInt(1)
            dest.writeDouble(availableCreditAmount!!)}?: dest.writeInt(0)
        usedCreditAmount?.let {
            dest.writeInt(1)
            dest.writeDouble(usedCreditAmount!!)}?: dest.writeInt(0)
        totalCreditAmount?.let {
            dest.writeInt(1)
            dest.writeDouble(totalCreditAmount!!)}?: dest.writeInt(0)
        // A present Boolean takes two ints: the flag 1, then 1 for true or 0 for false. So false
        // writes 1, 0, and null writes just 0.
        isDisplayCredits?.let {
            dest.writeInt(1)
            dest.writeInt(if (isDisplayCredits!!) 1 else 0)}?: dest.writeInt(0)
        // creditProvider sits between isDisplayCredits and isPaymentEnabled, and the constructor
        // reads it at that same position.
        dest.writeString(creditProvider)
        isPaymentEnabled?.let {
            dest.writeInt(1)
            dest.writeInt(if (isPaymentEnabled!!) 1 else 0)}?: dest.writeInt(0)
        dest.writeString(limitExceedingMsg)

        isCreditDisabled?.let {
            dest.writeInt(1)
            dest.writeInt(if (isCreditDisabled!!) 1 else 0)}?: dest.writeInt(0)
        dest.writeString(creditMessage)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Credit> {
        override fun createFromParcel(parcel: Parcel): Credit  = Credit(parcel)

        override fun newArray(size: Int): Array<Credit?> = arrayOfNulls<Credit>(size)
    }


}
