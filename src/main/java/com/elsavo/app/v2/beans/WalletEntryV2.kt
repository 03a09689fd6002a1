/*
 * Holds one wallet ledger row parsed from JSON through the Gson key names, and lets it travel
 * between Android components as a Parcelable. Writing and reading walk the fields in one fixed
 * order: strings go straight through, while the nullable numbers, the boolean and the nested
 * OrderCTA are each preceded by a presence flag. The Parcel constructor and writeToParcel form a
 * pair, so adding, removing or reordering a field in one without the other shifts every later
 * read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON object that lacks a key leaves that property null.
 */
data class WalletEntryV2(
    @SerializedName("Id") var id: Int? = null,
    @SerializedName("WalletHeading") var walletHeading: String? = null,
    @SerializedName("WalletStatus") var walletStatus: String? = null,
    @SerializedName("OrderNumber") var orderNumber: String? = null,
    @SerializedName("CreatedAtString") var createdAtString: String? = null,
    @SerializedName("OrderId") var orderId: Int? = null,
    @SerializedName("AmountString") var amountString: String? = null,
    @SerializedName("AddedOn") var addedOn: String? = null,
    @SerializedName("ExpiryAt") var expiryAt: String? = null,
    @SerializedName("ClosingBalanceString") var closingBalanceString: String? = null,
    @SerializedName("ExpiryString") var expiryString: String? = null,
    @SerializedName("IsExpired") var isExpired: Boolean? = null,
    @SerializedName("StatusTextColor") var statusTextColor: String? = null,
    @SerializedName("StatusBgColor") var statusBgColor: String? = null,
    @SerializedName("AmountTextColor") var amountTextColor: String? = null,
    @SerializedName("ExpiryTextColor") var expiryTextColor: String? = null,
    @SerializedName("CTA") var orderCTA: OrderCTA? = null,
    @SerializedName("WalletReferenceText") var walletReferenceText: String? = null,
    @SerializedName("WalletSubtext") var walletSubtext: String? = null,
    @SerializedName("UsedAmountString") var usedAmountString: String? = null,
    @SerializedName("UsedAmountTextColor") var usedAmountTextColor: String? = null,
    @SerializedName("UsedAmountBgColor") var usedAmountBgColor: String? = null

) : Parcelable {
    // Reads in exactly the order writeToParcel writes. For each flagged field, a zero flag gives
    // null and any other flag leads to reading the value, so id 42 is read from the pair 1, 42
    // while a lone 0 yields null.
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { OrderCTA.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only the flag 0 with no placeholder value, which is why the reader must
        // check the flag before it reads a value.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(walletHeading)
        parcel.writeString(walletStatus)
        parcel.writeString(orderNumber)
        parcel.writeString(createdAtString)
        orderId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(amountString)
        parcel.writeString(addedOn)
        parcel.writeString(expiryAt)
        parcel.writeString(closingBalanceString)
        parcel.writeString(expiryString)
        // The boolean takes two ints when present: 1 then 1 for true, 1 then 0 for false, or a
        // single 0 for null. The reader turns any non-zero second int back into true.
        isExpired?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(statusTextColor)
        parcel.writeString(statusBgColor)
        parcel.writeString(amountTextColor)
        parcel.writeString(expiryTextColor)
        // The flag is followed by OrderCTA's own fields, which the constructor reads back through
        // OrderCTA.CREATOR, so both classes must agree on that layout.
        orderCTA?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(walletReferenceText)
        parcel.writeString(walletSubtext)
        parcel.writeString(usedAmountString)
        parcel.writeString(usedAmountTextColor)
        parcel.writeString(usedAmountBgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android finds this object by the name CREATOR when unparcelling, and newArray returns an
    // all-null array for the framework to fill.
    companion object CREATOR : Parcelable.Creator<WalletEntryV2> {
        override fun createFromParcel(parcel: Parcel): WalletEntryV2 {
            return WalletEntryV2(parcel)
        }

        override fun newArray(size: Int): Array<WalletEntryV2?> {
            return arrayOfNulls(size)
        }
    }
}
