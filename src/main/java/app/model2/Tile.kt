/*
 * Describes one tile's images, titles, state label, lock flag and title colour from JSON, and
 * moves it through a Parcel. Four strings go first, then the nested Label behind a presence flag,
 * then the nullable lock flag, then the colour string. The Parcel constructor reads them back in
 * that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tile(
	@SerializedName("BgImage")
	val bgImage: String?,

	@SerializedName("MediaURL")
	val mediaURL: String?,

	@SerializedName("Title")
	val title: String?,

	@SerializedName("SubTitle")
	val subTitle: String?,

	@SerializedName("State")
	val state: Label?,

	@SerializedName("IsLocked")
	val isLocked: Boolean?,

	@SerializedName("TitleBgColor")
	val titleBgColor: String?
):Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) Label.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(bgImage)
		parcel.writeString(mediaURL)
		parcel.writeString(title)
		parcel.writeString(subTitle)
		// The nested Label's fields are written inline after the 1 flag, so the Parcel constructor
		// hands the same parcel to Label.CREATOR at this position.
		if (state != null) {
			parcel.writeInt(1)
			state.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (isLocked != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isLocked) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(titleBgColor)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Tile> {
		override fun createFromParcel(parcel: Parcel): Tile {
			return Tile(parcel)
		}

		override fun newArray(size: Int): Array<Tile?> {
			return arrayOfNulls(size)
		}
	}
}
