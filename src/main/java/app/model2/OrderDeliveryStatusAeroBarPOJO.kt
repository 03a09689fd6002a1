/*
 * Wraps an optional delivery-status response so Gson can fill it from the "response" key and
 * Android can pass it between components as a Parcelable. The nested response is handled by its
 * own Parcelable code.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDeliveryStatusAeroBarPOJO(

	@field:SerializedName("response")
	val response: OrderDeliveryStatusAeroBarResponse?
) : Parcelable {
	/**
	 * A leading 0 yields a null response without reading anything further.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) OrderDeliveryStatusAeroBarResponse.CREATOR.createFromParcel(parcel) else null)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag (1 = present, 0 = null) precedes the response
		if (response != null) {
			parcel.writeInt(1)
			response.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OrderDeliveryStatusAeroBarPOJO> {
		override fun createFromParcel(parcel: Parcel): OrderDeliveryStatusAeroBarPOJO {
			return OrderDeliveryStatusAeroBarPOJO(parcel)
		}

		override fun newArray(size: Int): Array<OrderDeliveryStatusAeroBarPOJO?> {
			return arrayOfNulls(size)
		}
	}
}
