package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryTimeV2(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("TimeSlot") val timeSlot: String? = null,
    @SerializedName("DC") val deliveryChargeV2: DeliveryChargeV2? = null,
    @SerializedName("SlotType") val slotType: String? = null,
    /** The slot's note, shown under it (the change-delivery-slot sheet's rows). */
    @SerializedName("PreSelectText") val preSelectText: String? = null
) : Parcelable {
    // Nullable values are preceded by a flag: 1 when present, 0 when null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) DeliveryChargeV2.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The field order is id, timeSlot, deliveryChargeV2, slotType, then preSelectText. The constructor must read
     * in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag keeps a null id apart from every Int value, including 0.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(timeSlot)
        if (deliveryChargeV2 != null) {
            parcel.writeInt(1)
            // The charge is written only when present, so a null charge costs a single int.
            deliveryChargeV2.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(slotType)
        parcel.writeString(preSelectText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryTimeV2> {
        override fun createFromParcel(parcel: Parcel): DeliveryTimeV2 {
            return DeliveryTimeV2(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryTimeV2?> {
            return arrayOfNulls(size)
        }
    }
}
