/*
 * Holds a message text and an integer flag read from "IsOrderPlacementEnabled", parceled as a
 * string followed by an Int with a presence flag.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SiteWideMessage(
    @SerializedName("Message")
    val message:String?,
    @SerializedName("IsOrderPlacementEnabled")
    val isOrderPlacedmentEnabled:Int?
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        val isOrderPlacedmentEnabled = this.isOrderPlacedmentEnabled
        // A non-null value takes two ints, so 0 is written as 1 then 0, while null is a single 0;
        // the reader checks the first int before reading a second one.
        if (isOrderPlacedmentEnabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(isOrderPlacedmentEnabled)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SiteWideMessage(message=$message, isOrderPlacedmentEnabled=$isOrderPlacedmentEnabled)"
    }

    companion object CREATOR : Parcelable.Creator<SiteWideMessage> {
        override fun createFromParcel(parcel: Parcel): SiteWideMessage {
            return SiteWideMessage(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<SiteWideMessage?> {
            return arrayOfNulls(size)
        }
    }

}
