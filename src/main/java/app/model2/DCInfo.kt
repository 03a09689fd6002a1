/*
 * Groups a DeliveryChargeInfo, a string and a DeliveryChargeV2 read from JSON. It writes them to a
 * Parcel as the slab flag and object, then the string, then the V2 flag and object.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DCInfo(
    @SerializedName("DeliverySlab")
    val deliverySlab: DeliveryChargeInfo? = null,
    @SerializedName("DeliveryCharge")
    val deliveryCharge: String? = null,
    @SerializedName("DeliveryChargeV2")
    val deliveryChargeV2: DeliveryChargeV2? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        deliverySlab?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(deliveryCharge)
        deliveryChargeV2?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }
    class DCInfoCreator : Parcelable.Creator<DCInfo> {
        /**
         * The string sits between the two flags, so reading must take the slab flag and object,
         * then readString, then the V2 flag. Swapping these steps would read an object's bytes as
         * a flag.
         */
        override fun createFromParcel(parcel: Parcel): DCInfo = DCInfo(
            if (parcel.readInt() != 0) {
                DeliveryChargeInfo.CREATOR.createFromParcel(parcel)
            } else null,
            parcel.readString(),
            if (parcel.readInt() != 0) {
                DeliveryChargeV2.CREATOR.createFromParcel(parcel)
            } else null
        )

        override fun newArray(size: Int): Array<DCInfo?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DCInfo> = DCInfoCreator()
    }
}
