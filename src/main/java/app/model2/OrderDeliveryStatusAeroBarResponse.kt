/*
 * Wraps the AeroBar list found under the "Aerobars" key. It parcels the list as a presence flag, a
 * count and then each AeroBar written by its own writeToParcel.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDeliveryStatusAeroBarResponse(
    @SerializedName("Aerobars") val aeroBarList: List<AeroBar>?) : Parcelable {
    /**
     * The flag is read before the count, so a null list takes one int. A list of three is read as
     * 1, then 3, then three AeroBar records.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { AeroBar.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (aeroBarList != null) {
            parcel.writeInt(1)
            parcel.writeInt(aeroBarList.size)
            aeroBarList.forEach {
                it.writeToParcel(parcel,0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDeliveryStatusAeroBarResponse> {
        override fun createFromParcel(parcel: Parcel): OrderDeliveryStatusAeroBarResponse {
            return OrderDeliveryStatusAeroBarResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderDeliveryStatusAeroBarResponse?> {
            return arrayOfNulls(size)
        }
    }
}
