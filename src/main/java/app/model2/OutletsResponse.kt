/*
 * Wraps an outlet list reply whose "response" object holds the "outlets" array. OutletsResponse
 * writes its own parcel format by hand, while the inner OutletsResponse2 uses the format generated
 * by @Parcelize.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.parcelableCreator

data class OutletsResponse(
    @SerializedName("response")
    val response: OutletsResponse2?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = this.response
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

    override fun toString(): String {
        return "OutletsPOJO(response=$response)"
    }

    companion object CREATOR : Parcelable.Creator<OutletsResponse> {
        override fun createFromParcel(parcel: Parcel): OutletsResponse {
            return OutletsResponse(
                if (parcel.readInt() != 0) parcelableCreator<OutletsResponse2>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<OutletsResponse?> {
            return arrayOfNulls(size)
        }
    }

}

@Parcelize
data class OutletsResponse2(
    @SerializedName("outlets")
    val outlets: List<OutletDetails>? = null
): Parcelable
