/*
 * Carries a camera endpoint URL and order id, parsed by Gson, with both fields defaulting to null.
 * It travels as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CameraEndPointData(
	@field:SerializedName("Url")
    val url: String? = null,
	@field:SerializedName("OrderId")
    val orderId: Int? = null
) : Parcelable {
	/**
	 * The URL is read first, then the nullable order id as a presence flag and value. For orderId
	 * 42 the parcel holds 1, 42, and for null it holds only 0.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(url)
		if (orderId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orderId)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

    companion object CREATOR : Parcelable.Creator<CameraEndPointData> {
        override fun createFromParcel(parcel: Parcel) = CameraEndPointData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CameraEndPointData>(size)
    }
}
