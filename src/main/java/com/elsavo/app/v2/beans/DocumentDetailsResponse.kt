/*
 * Describes a document-details screen: the nested DocumentDetails, several text fields, two CTA
 * buttons, a bottom Nudge and a primary-button flag, all mapped from JSON keys by Gson. It also
 * round-trips through an Android Parcel. writeToParcel and the Parcel constructor must list the
 * nine values in the same order, so adding or moving a field means changing both.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class DocumentDetailsResponse(
	@field:SerializedName("DocumentDetails")
	val documentDetails: DocumentDetails? = null,

	@field:SerializedName("Heading")
	val heading: String? = null,

	@field:SerializedName("PrimaryCTA")
	val primaryCTA: CTA? = null,

	@field:SerializedName("SecondaryCTA")
	val secondaryCTA: CTA? = null,

	@field:SerializedName("SubHeading")
	val subHeading: String? = null,

	@field:SerializedName("Title")
	val title: String? = null,

	@field:SerializedName("TitleImage")
	val titleImage: String? = null,

	@field:SerializedName("BottomMessage")
	val bottomMessage: Nudge? = null,

	@field:SerializedName("IsPrimaryCTAEnabled")
	val isCTAEnabled: Boolean? = null,

	) : Parcelable {
	// Nullable beans and booleans are preceded by a 0/1 presence flag
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else DocumentDetails.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		parcel.readParcelable(DocumentDetailsResponse::class.java.classLoader),
		parcel.readParcelable(DocumentDetailsResponse::class.java.classLoader),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (documentDetails == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			documentDetails.writeToParcel(parcel, flags)
		}
		parcel.writeString(heading)
		// The CTAs go through writeParcelable, which records their class so that readParcelable
		// can rebuild them with this class's loader. No separate presence int is written for them,
		// unlike for the flagged fields.
		parcel.writeParcelable(primaryCTA, flags)
		parcel.writeParcelable(secondaryCTA, flags)
		parcel.writeString(subHeading)
		parcel.writeString(title)
		parcel.writeString(titleImage)
		if (bottomMessage == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			bottomMessage.writeToParcel(parcel, flags)
		}
		// The Boolean takes up to two ints: a presence flag, then 1 or 0. True writes 1,1, false
		// writes 1,0 and null writes a lone 0.
		if (isCTAEnabled == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isCTAEnabled) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DocumentDetailsResponse> {
		override fun createFromParcel(parcel: Parcel): DocumentDetailsResponse {
			return DocumentDetailsResponse(parcel)
		}

		override fun newArray(size: Int): Array<DocumentDetailsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
