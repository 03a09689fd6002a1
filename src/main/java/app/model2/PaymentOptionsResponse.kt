/*
 * Gson fills credit, wallet, refund, payLater, payLaterV2, cod and the account-blocked fields from
 * the response keys, and the object moves between components through a Parcel. Each object field
 * and the blocked flag is written as an int presence marker followed by its value, and the message
 * string comes last. createFromParcel reads that exact sequence back.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentOptionsResponse(
	@SerializedName("Credit")
	val credit: CreditInfo? = null,
	@SerializedName("Wallet")
	val wallet: Wallet? = null,
	@SerializedName("Refund")
	val refund: Refund? = null,
	@SerializedName("PayLater")
	val payLater: PayLater? = null,
	@SerializedName("PayLaterV2")
	val payLaterV2: PayLaterZpl? = null,
	@SerializedName("COD")
	var cod: COD? = null,
	@SerializedName("IsAccountBlocked")
	val isAccountBlocked: Int? = null,
	@SerializedName("AccountBlockedMessage")
	val accountBlockedMessage: String? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if(credit != null){parcel.writeInt(1); credit.writeToParcel(parcel, 0)} else {parcel.writeInt(0)}
		if(wallet != null){parcel.writeInt(1); wallet.writeToParcel(parcel, 0)} else {parcel.writeInt(0)}
		if(refund != null){parcel.writeInt(1); refund.writeToParcel(parcel, 0)} else {parcel.writeInt(0)}
		if(payLater != null){parcel.writeInt(1); payLater.writeToParcel(parcel, 0)} else {parcel.writeInt(0)}
		if(payLaterV2 != null){parcel.writeInt(1); payLaterV2.writeToParcel(parcel, 0)} else {parcel.writeInt(0)}
		// cod is a var, so it is copied to a local before the null check to let Kotlin smart-cast
		// it for the write call.
		val cod = cod
		if(cod != null){parcel.writeInt(1); cod.writeToParcel(parcel, 0)} else {parcel.writeInt(0)}
		// A null Int is written as a single 0, while a value such as 1 is written as 1 then 1, so
		// the reader always sees a marker before the number.
		if(isAccountBlocked != null){parcel.writeInt(1); parcel.writeInt(isAccountBlocked)} else {parcel.writeInt(0)}
		parcel.writeString(accountBlockedMessage)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PaymentOptionsResponse> {
		override fun createFromParcel(parcel: Parcel): PaymentOptionsResponse {
			// Arguments are evaluated left to right, so each readInt marker is consumed just
			// before the value it guards.
			return PaymentOptionsResponse(
				if(parcel.readInt() != 0) {CreditInfo.CREATOR.createFromParcel(parcel)} else {null},
				if(parcel.readInt() != 0) {Wallet.CREATOR.createFromParcel(parcel)} else {null},
				if(parcel.readInt() != 0) {Refund.CREATOR.createFromParcel(parcel)} else {null},
				if(parcel.readInt() != 0) {PayLater.CREATOR.createFromParcel(parcel)} else {null},
				if(parcel.readInt() != 0) {PayLaterZpl.CREATOR.createFromParcel(parcel)} else {null},
				if(parcel.readInt() != 0) {COD.CREATOR.createFromParcel(parcel)} else {null},
				if(parcel.readInt() != 0) {parcel.readInt()} else {null},
				parcel.readString())
		}

		override fun newArray(size: Int): Array<PaymentOptionsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
