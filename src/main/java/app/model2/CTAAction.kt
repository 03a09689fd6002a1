package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonParser
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class CTAAction(
	@SerializedName("ActionType")
	val actionType: String? = null,

	@SerializedName("ActionData")
	val actionData: JsonElement? = null,

	@SerializedName("TrackingParams")
	val trackingParams: JsonElement? = null
):Parcelable {
	/**
	 * Reads the action type, then the action data, then the tracking params. Both values are parsed
	 * back from their JSON text.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()?.let { JsonParser.parseString(it) },
		parcel.readString()?.let { JsonParser.parseString(it) }) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(actionType)
		// Each value is written as its JSON text; writeString handles null, so nulls round-trip without an explicit flag.
		parcel.writeString(actionData?.toString())
		parcel.writeString(trackingParams?.toString())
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
