/*
 * Holds a call-to-action setup parsed from JSON by Gson and passed between Android components as a
 * Parcelable. Nullable fields each go to the parcel as a presence int (0 absent, 1 present)
 * followed by the value. The read constructor must consume values in exactly the order
 * writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class CTAConfig(
	@field:SerializedName("CTA") val cta: CTA?,
	@field:SerializedName("IsEnabled") val isEnabled: Boolean?,
	@field:SerializedName("State") val state: CTAState?,
	@field:SerializedName("TextSize") val textSize: Int?
) : Parcelable {
	/**
	 * Reads fields in write order. For isEnabled = false the parcel holds 1 then 0, so the flag
	 * passes and the second readInt gives 0 != 0, which is false. The nested CTA uses this class's
	 * class loader.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readParcelable(CTAConfig::class.java.classLoader),
		if (parcel.readInt() == 0) null else parcel.readInt()!=0,
		if (parcel.readInt() == 0) null else CTAState.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else parcel.readInt()
	) {

	}

	/**
	 * The order here is cta, isEnabled, state, textSize. It must stay in step with the parcel
	 * constructor, or every later read shifts.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(cta, flags)
		if (isEnabled == null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(if (isEnabled) 1 else 0)
		}
		if (state == null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			state.writeToParcel(parcel, flags)
		}
		if (textSize == null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(textSize)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CTAConfig> {
		override fun createFromParcel(parcel: Parcel): CTAConfig {
			return CTAConfig(parcel)
		}

		override fun newArray(size: Int): Array<CTAConfig?> {
			return arrayOfNulls(size)
		}
	}

}
