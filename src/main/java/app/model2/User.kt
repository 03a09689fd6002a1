/*
 * Holds a user profile that Gson fills from JSON, accepting "UserId" as well as "id", and that
 * moves between Android components as a Parcelable. Nullable Boolean and Int fields are parcelled
 * as an int presence flag followed by the value only when present, so the parcel constructor must
 * read fields in the same order writeToParcel writes them. The raw notification status string
 * stays private and is mapped to NotificationStatus on request.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class User(

	@field:SerializedName("designation")
	val designation: String? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("emailConfirmed")
	val emailConfirmed: Boolean? = null,

	@field:SerializedName("id", alternate = ["UserId"])
	val id: Int? = null,

	@field:SerializedName("name")
	var name: String? = null,

	@field:SerializedName("outletId")
	val outletId: Int? = null,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String? = null,

	@field:SerializedName("userName")
	val userName: String? = null,

	@field:SerializedName("whatsappNotificationStatus", alternate = ["WhatsappNotificationStatus"])
	private val _whatsappNotificationStatus: String? = null,

) : Parcelable {

	/**
	 * Matching is exact and case-sensitive, so a value such as "on" or a null field yields null
	 * rather than a status.
	 */
	fun getWhatsappNotificationStatus() : NotificationStatus? {
		return when(this._whatsappNotificationStatus) {
			"NOTSET" -> NotificationStatus.NotSet
			"ON" -> NotificationStatus.On
			"OFF" -> NotificationStatus.Off
			else-> null
		}
	}
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) {
			// The Boolean is stored as 1 or 0 after the presence flag; for example, emailConfirmed
			// false writes 1 then 0, and reading turns that second 0 back into false.
			parcel.readInt() != 0
		} else {
			null
		},
		if (parcel.readInt() != 0) {
			parcel.readInt()
		} else {
			null
		},
		parcel.readString(),
		if (parcel.readInt() != 0) {
			parcel.readInt()
		} else {
			null
		},
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(designation)
		parcel.writeString(email)
		if (emailConfirmed != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (emailConfirmed) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(name)
		if (outletId != null) {
			parcel.writeInt(1)
			parcel.writeInt(outletId)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(phoneNumber)
		parcel.writeString(userName)
		parcel.writeString(_whatsappNotificationStatus)
	}

	companion object CREATOR : Parcelable.Creator<User> {
		override fun createFromParcel(parcel: Parcel): User {
			return User(parcel)
		}

		override fun newArray(size: Int): Array<User?> {
			return arrayOfNulls(size)
		}
	}
}
