/*
 * Carries the delivery slot choices read from JSON, in an older list and a V2 list, plus a message
 * and a tag, and moves them through a Parcel. writeToParcel and the parcel constructor share one
 * byte layout, so adding or reordering a field means changing both together. Each list keeps null
 * and empty apart: null writes only a 0 marker, while an empty list writes 1 and then size 0.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryTimes(

    @SerializedName("deliveryTimeSlots")
    val deliveryTimeSlots: List<DeliveryTime>? = null,

    @SerializedName("deliveryTimeSlotsV2")
    val deliveryTimeSlotsV2: List<DeliveryTimeV2>? = null,

    @SerializedName("deliveryMessage")
    val deliveryMessage: String? = null,

    /** The tag over the slots (the change-delivery-slot sheet's header). */
    @SerializedName("Tag")
    val tag: Tag? = null

) : Parcelable {

    // Each list is a presence marker, then its size, then its items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // This size must be the count that writeToParcel wrote. It both presizes the list and
            // bounds the repeat, so for slots [a, b] the stream holds 1, 2, a, b.
            val size = parcel.readInt()
            ArrayList<DeliveryTime>(size).apply {
                repeat(size) { add(DeliveryTime.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<DeliveryTimeV2>(size).apply {
                repeat(size) { add(DeliveryTimeV2.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        parcel.readString(),
        parcel.readParcelable(Tag::class.java.classLoader)
    )

    /**
     * The order is old slots, then V2 slots, then the message and the tag, the same order the constructor
     * reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deliveryTimeSlots != null) {
            parcel.writeInt(1)
            parcel.writeInt(deliveryTimeSlots.size)
            for (slot in deliveryTimeSlots) {
                slot.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (deliveryTimeSlotsV2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(deliveryTimeSlotsV2.size)
            for (slot in deliveryTimeSlotsV2) {
                slot.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(deliveryMessage)
        // The tag goes through the generic Parcelable path, which records its class so
        // readParcelable with Tag's class loader can rebuild it. That path handles null itself,
        // without a separate marker.
        parcel.writeParcelable(tag, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DeliveryTimesResponse(deliveryTimes=$deliveryTimeSlots, deliveryTimesV2=$deliveryTimeSlotsV2, deliveryMessage=$deliveryMessage)"
    }

    companion object CREATOR : Parcelable.Creator<DeliveryTimes> {
        override fun createFromParcel(parcel: Parcel): DeliveryTimes {
            return DeliveryTimes(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryTimes?> {
            return arrayOfNulls(size)
        }
    }

}
