/*
 * Describes a delivery slot with an id, a time slot label, an optional delivery charge, a slot
 * type and an optional nudge tag, taken from JSON. The nullable Int and both nested objects are
 * each written behind an int flag, and the strings are written directly. writeToParcel and the
 * Parcel constructor share one field order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SlotData(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("TimeSlot")
    val timeSlot: String? = null,
    @SerializedName("DC")
    val dc: DeliveryChargeV2? = null,
    @SerializedName("SlotType")
    val slotType: String? = null,
    @SerializedName("NudgeTag")
    val nudgeTag: Tag? = null
) : Parcelable {
    /**
     * Reads in write order. id = 5 comes back from the ints 1 and 5. A null dc consumed only a 0
     * flag, so the next read is slotType.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) DeliveryChargeV2.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            if (parcel.readInt() != 0) Tag.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * The nested objects get 0 as their flags, not this method's flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(timeSlot)
        if (dc != null) {
            parcel.writeInt(1)
            dc.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(slotType)
        if (nudgeTag != null) {
            parcel.writeInt(1)
            nudgeTag.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlotData> {
        override fun createFromParcel(parcel: Parcel): SlotData {
            return SlotData(parcel)
        }

        override fun newArray(size: Int): Array<SlotData?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Prints all five fields, with the nested dc and nudgeTag shown through their own
        // toString.
        return "SlotData(id=$id, timeSlot=$timeSlot, dc=$dc, slotType=$slotType, nudgeTag=$nudgeTag)"
    }

}
