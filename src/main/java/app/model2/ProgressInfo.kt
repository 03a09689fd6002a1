/*
 * Carries a progress display's percentage, colors, text and media URL, mapped by Gson and passed
 * as a Parcelable with the flagged percentage first, then four strings in fixed order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProgressInfo(
	@SerializedName("Percentage")
	val percentage: Int?,
	@SerializedName("ProgressColor")
	val progressColor: String?,
	@SerializedName("BackgroundColor")
	val backgroundColor: String?,
	@SerializedName("Text")
	val text: String?,
	@SerializedName("MediaURL")
	val mediaUrl: String?
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// For percentage 40 this writes the flag 1 and the next line writes 40; for null the flag
		// is skipped and the next line's single 0 serves as the absent marker the constructor
		// checks.
		percentage?.let {
			parcel.writeInt(1)
		}
		parcel.writeInt(percentage ?: 0)
		parcel.writeString(progressColor)
		parcel.writeString(backgroundColor)
		parcel.writeString(text)
		parcel.writeString(mediaUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun toString(): String {
		return "Progress(percentage=$percentage, progressColor=$progressColor, bgColor=$backgroundColor, text=$text, mediaUrl=$mediaUrl)"
	}

	companion object CREATOR : Parcelable.Creator<ProgressInfo> {
		override fun createFromParcel(parcel: Parcel): ProgressInfo {
			return ProgressInfo(parcel)
		}

		override fun newArray(size: Int): Array<ProgressInfo?> {
			return arrayOfNulls(size)
		}
	}

}
