/*
 * Holds one delivery charge slab mapped from JSON by Gson: two strings and an optional nested
 * charge object. writeToParcel and the Parcel constructor must keep the same field order, because
 * values are read back by position.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryChargeSlabInfo (

    @SerializedName("Slab")              val slab           : String? = null,
    @SerializedName("DeliveryCharge")                val deliveryCharge     : String?   = null,
    @SerializedName("DeliveryChargeV2")         val deliveryChargeV2   : DeliveryChargeV2? = null

):Parcelable {
    /**
     * The strings come back in write order, and the third value is a 1/0 flag that decides whether
     * DeliveryChargeV2 reads its fields next.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) DeliveryChargeV2.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slab)
        parcel.writeString(deliveryCharge)
        if (deliveryChargeV2 != null) {
            parcel.writeInt(1)
            deliveryChargeV2.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryChargeSlabInfo>{
        override fun createFromParcel(parcel: Parcel): DeliveryChargeSlabInfo {
            return DeliveryChargeSlabInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryChargeSlabInfo?> {
            return arrayOfNulls(size)
        }
    }
}
