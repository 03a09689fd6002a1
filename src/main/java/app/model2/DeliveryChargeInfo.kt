/*
 * Holds a delivery charge heading, a list of slab entries and a message, mapped from JSON by Gson
 * and carried as a Parcelable whose write order (heading, flagged slab list, message) matches the
 * constructor's reads.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryChargeInfo(
	@SerializedName("Heading")
	val heading: String? = null,

	@SerializedName("Slabs")
	val slabs: List<DeliveryChargeSlabInfo>? = null,

	@SerializedName("DeliveryMessage")
	val deliveryMessage: String? = null,
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else {
			val list = mutableListOf<DeliveryChargeSlabInfo>()
			// Reads the slab count written after the flag; a count of three parses three
			// consecutive slab records, then the message string follows.
			var size = parcel.readInt()
			while (size != 0) {
				list.add(DeliveryChargeSlabInfo.CREATOR.createFromParcel(parcel))
				size--
			}
			list
		} },
		parcel.readString()
	) {
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun toString(): String {
		return "DeliveryChargeInfo(heading=$heading, slabInfoList=$slabs, deliveryMessage=$deliveryMessage)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(heading)
		// Each slab writes its own fields inline, so the message must stay after the whole list.
		slabs?.let {
			parcel.writeInt(1)
			parcel.writeInt(it.size)
			it.forEach { slab ->
				slab.writeToParcel(parcel, 0)
			}
		}?: run {
			parcel.writeInt(0)
		}
		parcel.writeString(deliveryMessage)
	}

	companion object CREATOR : Parcelable.Creator<DeliveryChargeInfo> {
		override fun createFromParcel(parcel: Parcel): DeliveryChargeInfo {
			return DeliveryChargeInfo(parcel)
		}

		override fun newArray(size: Int): Array<DeliveryChargeInfo?> {
			return arrayOfNulls(size)
		}
	}
}
