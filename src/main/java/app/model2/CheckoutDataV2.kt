/*
 * Holds a checkout heading and an optional list of DeliveryPackage, which Gson fills from
 * "Heading" and "Packages". Both go into a Parcel in the order the Parcel constructor reads them:
 * the heading string first, then the list's flag, count and elements.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckoutDataV2(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("Packages") val packages: List<DeliveryPackage>? = null
) : Parcelable {
    // The list is preceded by a flag: 1 when present, 0 when null
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) MutableList(parcel.readInt()) { DeliveryPackage.CREATOR.createFromParcel(parcel) } else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        if (packages != null) {
            parcel.writeInt(1)
            // The count comes before the elements so the constructor can build a list of that
            // size, calling DeliveryPackage.CREATOR once per item.
            parcel.writeInt(packages.size)
            for (deliveryPackage in packages) {
                deliveryPackage.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutDataV2> {
        override fun createFromParcel(parcel: Parcel): CheckoutDataV2 {
            return CheckoutDataV2(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutDataV2?> {
            return arrayOfNulls(size)
        }
    }
}
