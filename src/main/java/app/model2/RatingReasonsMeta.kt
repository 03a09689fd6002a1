/*
 * Holds one rating reason that Gson decodes and parcels it field by field. The two nullable Ints
 * are guarded by presence flags, and the two strings are written bare. createFromParcel reads the
 * same four slots in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingReasonsMeta(
	@SerializedName("Rating")
	val rating: Int?,

	@SerializedName("RatingType")
	val ratingType: String?,

	@SerializedName("Reason")
	val reason: String?,

	@SerializedName("ReasonId")
	val reasonId: Int?
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable ints are preceded by a presence flag (1 or 0)
		if (rating != null) {
			// Example: rating = null and reasonId = 7 produce [0], ratingType, reason, [1, 7]; the
			// reader sees the first 0 and moves straight on to ratingType.
			parcel.writeInt(1)
			parcel.writeInt(rating)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(ratingType)
		parcel.writeString(reason)
		if (reasonId != null) {
			parcel.writeInt(1)
			parcel.writeInt(reasonId)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RatingReasonsMeta> {
		override fun createFromParcel(parcel: Parcel): RatingReasonsMeta {
			return RatingReasonsMeta(
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null)
		}

		override fun newArray(size: Int): Array<RatingReasonsMeta?> {
			return arrayOfNulls(size)
		}
	}
}
