/*
 * Holds a refund's heading, detail and whether it goes to the wallet, read from JSON and passed
 * through a Parcel; refundHead and refundToWallet are var, so they can change after creation.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Refund(
	@SerializedName("RefundHead")
	 var refundHead: String? = null,

	@SerializedName("RefundDetail")
	val refundDetail: String? = null,

	@SerializedName("RefundToWallet")
	 var refundToWallet: Boolean? = null
):Parcelable{
	constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(refundHead)
		parcel.writeString(refundDetail)
		// The local copy allows a smart cast of the mutable property. True writes 1 then 1, false
		// writes 1 then 0, and null writes a lone 0.
		val toWallet = refundToWallet
		if (toWallet != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (toWallet) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Refund> {
		override fun createFromParcel(parcel: Parcel): Refund {
			return Refund(parcel)
		}

		override fun newArray(size: Int): Array<Refund?> {
			return arrayOfNulls(size)
		}
	}
}
