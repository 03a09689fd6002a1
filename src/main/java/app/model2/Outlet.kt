/*
 * Holds one outlet's details as read from JSON and moves them through a Parcel. The Parcel
 * constructor must read fields in the same order writeToParcel writes them: the id flag and value
 * first, then the five strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Outlet(
	@SerializedName("Id")
	val id: Long? = null,

	@SerializedName("OutletName")
	val outletName: String? = null,

	@SerializedName("Address")
	val address: String? = null,

	@SerializedName("DeliveryTimeSlot")
	val deliveryTimeSlot: String? = null,

	@SerializedName("Status")
	val status: String? = null,

	@SerializedName("StatusText")
	val statusText: String? = null
):Parcelable {
	/** The outlet's id, under the name that the account screens read. */
	val outletId: Long? get() = id

	/**
	 * A zero flag means the id was null, so no long follows it in the parcel.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readLong() else null,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A primitive long cannot encode null, so a 1/0 flag comes first; the strings need no flag
		// because writeString accepts null.
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeLong(id)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(outletName)
		parcel.writeString(address)
		parcel.writeString(deliveryTimeSlot)
		parcel.writeString(status)
		parcel.writeString(statusText)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Outlet> {
		override fun createFromParcel(parcel: Parcel): Outlet {
			return Outlet(parcel)
		}

		override fun newArray(size: Int): Array<Outlet?> {
			return arrayOfNulls(size)
		}
	}
}
