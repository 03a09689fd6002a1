/*
 * Holds the title, message, icon, background colour string and optional bannerV2 of an overdue
 * notice, as parsed by Gson, and parcels them. The four strings go first in declaration order,
 * followed by a presence flag and, when the banner is present, the HomeBannerData fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OverDueResponse (
@SerializedName("title"      ) val title     : String?,
@SerializedName("message"    ) val message   : String?,
@SerializedName("icon"       ) val icon      : String?,
@SerializedName("bgColor"    ) val bgColor   : String?,
@SerializedName("bannerV2"   ) val bannerV2  : HomeBannerData? = null

) :Parcelable {
  /**
   * The reading order mirrors writeToParcel: four strings, then the flag. A flag of 0 leaves
   * bannerV2 null and reads nothing more.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else HomeBannerData.CREATOR.createFromParcel(parcel)
  ) {
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Adding a field means changing both this method and the Parcel constructor at the same
   * position, or every later value is read from the wrong offset.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(message)
    parcel.writeString(icon)
    parcel.writeString(bgColor)
    if (bannerV2 == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      bannerV2!!.writeToParcel(parcel, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<OverDueResponse> {
    override fun createFromParcel(parcel: Parcel): OverDueResponse {
      return OverDueResponse(parcel)
    }

    override fun newArray(size: Int): Array<OverDueResponse?> {
      return arrayOfNulls(size)
    }
  }
}
