package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement as g_2
import com.google.gson.annotations.SerializedName as c_2

data class ServiceableTab(
    @c_2("heading") val heading : String? = null,
    @c_2("trackingParams") val trackingParams : g_2? = null

) : Parcelable{
    /**
     * readValue needs g_2's class loader to rebuild what writeValue stored. The cast throws if
     * another type comes back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(g_2::class.java.classLoader) as g_2?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        // writeValue records the value's type itself, so a null needs no separate presence flag.
        parcel.writeValue(trackingParams)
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
