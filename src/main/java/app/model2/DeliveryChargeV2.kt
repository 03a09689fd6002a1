/*
 * Carries a delivery charge's label, value and icon URL as nullable strings mapped from JSON, and
 * parcels them as three strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryChargeV2(
    @SerializedName("Label")
    val label: String? = null,
    @SerializedName("Value")
    val value: String? = null,
    @SerializedName("IconUrl")
    val iconUrl: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
        dest.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryChargeV2> {
        override fun createFromParcel(parcel: Parcel): DeliveryChargeV2 {
            return DeliveryChargeV2(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryChargeV2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Must read the three strings in the same order that writeToParcel writes them: label, value,
     * then iconUrl. A null field is written and read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}
