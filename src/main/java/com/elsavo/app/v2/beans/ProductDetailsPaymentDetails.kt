/*
 * Holds four optional money amounts that Gson fills from JSON through the SerializedName keys, and
 * lets them travel between Android components as a Parcelable. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must visit the fields in the same order: wallet,
 * online, offline, refund. CREATOR is the entry point Android uses to rebuild an instance.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailsPaymentDetails(
    @SerializedName("WalletAmount") private val walletAmount: Double? = null,
    @SerializedName("OnlineAmount") private val onlineAmount: Double? = null,
    @SerializedName("OfflineAmount") private val offlineAmount: Double? = null,
    @SerializedName("RefundAmount") private val refundAmount: Double? = null
) : Parcelable {
    /**
     * Each amount starts with a presence int: 0 means null and no double follows, and any other
     * value means a double comes next.
     */
    constructor(parcel: Parcel) : this(
        walletAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
        onlineAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
        offlineAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
        refundAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    /**
     * Example: walletAmount 12.5 with the other three null writes 1, 12.5, 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (walletAmount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(walletAmount) }
        if (onlineAmount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(onlineAmount) }
        if (offlineAmount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(offlineAmount) }
        if (refundAmount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(refundAmount) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductDetailsPaymentDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsPaymentDetails = ProductDetailsPaymentDetails(parcel)
        override fun newArray(size: Int): Array<ProductDetailsPaymentDetails?> = arrayOfNulls(size)
    }
}
