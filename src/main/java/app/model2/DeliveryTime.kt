/*
 * Pairs a delivery time slot label with an optional numeric id and moves both through a Parcel,
 * writing the id behind a presence flag and then the slot text.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryTime(

    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("timeSlot")
    val timeSlot: String? = null,

    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DeliveryTime> {
        override fun createFromParcel(parcel: Parcel): DeliveryTime {
            // The id is read as a flag and then a value, matching writeToParcel, so an id of 0
            // comes back as 0 rather than null.
            return DeliveryTime(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryTime?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag first, then the value itself
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(timeSlot)
    }

    override fun describeContents(): Int {
        return 0
    }
}
