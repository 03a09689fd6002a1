/*
 * Carries four optional payment amounts (wallet, online, offline and refund) from JSON and through
 * a Parcel. Each amount is stored as an int flag followed by the double only when the flag is 1,
 * so reading and writing must keep the same field order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailsPaymentDetails(

	@SerializedName("WalletAmount")
	val walletAmount: Double?,

	@SerializedName("OnlineAmount")
	val onlineAmount: Double?,

	@SerializedName("OfflineAmount")
	val offlineAmount: Double?,

	@SerializedName("RefundAmount")
	val refundAmount: Double?
):Parcelable {
	/**
	 * Each argument reads its own flag and then, if the flag is set, a double; for example,
	 * walletAmount null and onlineAmount 12.5 are stored as 0, then 1 and 12.5, before the offline
	 * flag.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readDouble() else null,
		if (parcel.readInt() != 0) parcel.readDouble() else null,
		if (parcel.readInt() != 0) parcel.readDouble() else null,
		if (parcel.readInt() != 0) parcel.readDouble() else null) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (walletAmount != null) {
			parcel.writeInt(1)
			parcel.writeDouble(walletAmount)
		} else {
			parcel.writeInt(0)
		}
		if (onlineAmount != null) {
			parcel.writeInt(1)
			parcel.writeDouble(onlineAmount)
		} else {
			parcel.writeInt(0)
		}
		if (offlineAmount != null) {
			parcel.writeInt(1)
			parcel.writeDouble(offlineAmount)
		} else {
			parcel.writeInt(0)
		}
		if (refundAmount != null) {
			parcel.writeInt(1)
			parcel.writeDouble(refundAmount)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProductDetailsPaymentDetails> {
		override fun createFromParcel(parcel: Parcel): ProductDetailsPaymentDetails {
			return ProductDetailsPaymentDetails(parcel)
		}

		override fun newArray(size: Int): Array<ProductDetailsPaymentDetails?> {
			return arrayOfNulls(size)
		}
	}
}
