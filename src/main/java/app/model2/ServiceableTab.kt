package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonParser
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ServiceableTab(
    @SerializedName("heading") val heading : String? = null,
    @SerializedName("trackingParams") val trackingParams : JsonElement? = null

) : Parcelable{
    /**
     * trackingParams is parsed back from the JSON text that writeToParcel stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        // writeString handles null itself, so a null needs no separate presence flag.
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceableTab> {
        override fun createFromParcel(parcel: Parcel): ServiceableTab {
            return ServiceableTab(parcel)
        }

        override fun newArray(size: Int): Array<ServiceableTab?> {
            return arrayOfNulls(size)
        }
    }
}
