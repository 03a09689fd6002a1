/*
 * Wraps one optional TabsResponse, which Gson parses from the "response" key and which also
 * travels through a Parcel. The parcel holds a 0/1 presence flag and, only after a 1, the fields
 * the TabsResponse wrote itself. createFromParcel reads them back in the same order, so a null
 * response round-trips as null.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BottomTabsResponse(
    @SerializedName("response")
    val response: TabsResponse? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun toString(): String {
        return "BottomTabsPOJO(response=$response)"
    }

    companion object CREATOR : Parcelable.Creator<BottomTabsResponse> {
        override fun createFromParcel(parcel: Parcel): BottomTabsResponse {
            return BottomTabsResponse(
                response = if (parcel.readInt() != 0)
                    TabsResponse.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<BottomTabsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
