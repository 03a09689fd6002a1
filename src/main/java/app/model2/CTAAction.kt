package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement as g_2
import com.google.gson.annotations.SerializedName as c_2

data class CTAAction(
	@c_2("ActionType")
	val actionType: String? = null,

	@c_2("ActionData")
	val actionData: g_2? = null,

	@c_2("TrackingParams")
	val trackingParams: g_2? = null
):Parcelable {
	/**
	 * Reads the action type, then the action data, then the tracking params. Both values are read
	 * with g_2's class loader.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readValue(g_2::class.java.classLoader) as g_2?,
		parcel.readValue(g_2::class.java.classLoader) as g_2?) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(actionType)
		// writeValue tags each value with its type, so nulls round-trip without an explicit flag.
		parcel.writeValue(actionData)
		parcel.writeValue(trackingParams)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CTAAction> {
		override fun createFromParcel(parcel: Parcel): CTAAction {
			return CTAAction(parcel)
		}

		override fun newArray(size: Int): Array<CTAAction?> {
			return arrayOfNulls(size)
		}
	}
}
