/*
 * Wraps an optional DrawerDataResponse taken from the JSON key "response". It is parceled as an
 * int flag followed, when nonzero, by the response's own written fields. The Parcel constructor
 * reverses this through DrawerDataResponse.CREATOR.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * response has no default, so Kotlin callers must pass it explicitly, even when the value is null.
 */
data class DrawerDataPojo(
    @SerializedName("response")
    val response: DrawerDataResponse?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) DrawerDataResponse.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrawerDataPojo> {
        override fun createFromParcel(parcel: Parcel): DrawerDataPojo {
            return DrawerDataPojo(parcel)
        }

        override fun newArray(size: Int): Array<DrawerDataPojo?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "DrawerDataPOJO(response=$response)"
    }

}
