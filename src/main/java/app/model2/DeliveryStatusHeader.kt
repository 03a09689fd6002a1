/*
 * Holds a delivery-status header that Gson fills from the SerializedName keys, and moves it to and
 * from an Android Parcel. writeToParcel and CREATOR.createFromParcel must agree field for field.
 * The order is three strings, then the tag and info CTA objects, each behind an int flag.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryStatusHeader(
    @SerializedName("ArrivalTimeStr")
    val arrivalTimeStr: String? = null,
    @SerializedName("ArrivalIcon")
    val arrivalTimeIcon: String? = null,
    @SerializedName("OtpStr")
    val otpStr: String?= null,
    @SerializedName("Tag")
    val tag: CTA? = null,
    @SerializedName("Info")
    val info: CTA? = null
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(arrivalTimeStr)
    parcel.writeString(arrivalTimeIcon)
    parcel.writeString(otpStr)
    // Nullable nested parcelables are prefixed with a presence flag
    if (tag != null) { parcel.writeInt(1); tag.writeToParcel(parcel, 0) } else { parcel.writeInt(0) }
    if (info != null) { parcel.writeInt(1); info.writeToParcel(parcel, 0) } else { parcel.writeInt(0) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DeliveryStatusHeader> {
    /**
     * Reads back in write order. A flag of 0 gives null and any other value reads a CTA, so
     * reordering either side would shift every later read.
     */
    override fun createFromParcel(parcel: Parcel): DeliveryStatusHeader {
      return DeliveryStatusHeader(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null,
          if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null)
    }

    override fun newArray(size: Int): Array<DeliveryStatusHeader?> {
      return arrayOfNulls(size)
    }
  }
}
