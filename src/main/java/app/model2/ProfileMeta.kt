/*
 * Holds support-related texts and an optional icon-path object for a profile, filled by Gson from
 * JSON and parcelled for Android. Strings go through writeString, which carries null on its own.
 * The nested ProfileIconPath needs an explicit presence flag, and the Parcel constructor mirrors
 * that order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileMeta(

	@field:SerializedName("SupportText")
	val supportText: String?,

	@field:SerializedName("IconPaths")
	val iconPaths: ProfileIconPath?,

	@field:SerializedName("DeliverySlotSupportText")
	val deliverySlotSupportText: String?,

	@field:SerializedName("EmailSupportText")
	val emailSupportText: String?,

	@field:SerializedName("PhoneNumberSupportText")
	val phoneNumberSupportText: String?
) : Parcelable {
	/**
	 * Order must match writeToParcel: support text, then the flagged icon paths, then the
	 * delivery-slot, email and phone texts.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() != 0) ProfileIconPath.CREATOR.createFromParcel(parcel) else null,
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(supportText)
		// Presence flag (1 = present, 0 = null) precedes the icon paths
		if (iconPaths != null) {
			parcel.writeInt(1)
			iconPaths.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(deliverySlotSupportText)
		parcel.writeString(emailSupportText)
		parcel.writeString(phoneNumberSupportText)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProfileMeta> {
		override fun createFromParcel(parcel: Parcel): ProfileMeta {
			return ProfileMeta(parcel)
		}

		override fun newArray(size: Int): Array<ProfileMeta?> {
			return arrayOfNulls(size)
		}
	}
}
