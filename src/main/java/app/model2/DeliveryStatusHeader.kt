package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Parcel layout: the three strings, then tag and info, each as a presence int followed by the CTA
 * fields. createFromParcel reads back in exactly this order.
 */
data class DeliveryStatusHeader(
    @c_2("ArrivalTimeStr")
    val arrivalTimeStr: String? = null,
    @c_2("ArrivalIcon")
    val arrivalTimeIcon: String? = null,
    @c_2("OtpStr")
    val otpStr: String?= null,
    @c_2("Tag")
    val tag: CTA? = null,
    @c_2("Info")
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
     * Any nonzero flag counts as present, so the reads must stay aligned with the writes above.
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
