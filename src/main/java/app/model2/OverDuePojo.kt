/*
 * Wraps an optional overdue response, mapped by Gson from the JSON key "response", for passing
 * through a Parcel. The layout is an int presence flag, followed by the nested response only when
 * the flag is 1.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OverDuePojo (
        @field:SerializedName("response")
        val response:OverDueResponse?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OverDuePojo> {
        override fun createFromParcel(parcel: Parcel): OverDuePojo {
            // The nested creator consumes the bytes right after the flag. A 0 flag reads nothing
            // more and yields a null response.
            return OverDuePojo(if (parcel.readInt() != 0) OverDueResponse.CREATOR.createFromParcel(parcel) else null)
        }


        override fun newArray(size: Int): Array<OverDuePojo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(response!=null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "OverDuePOJO(response=$response)"
    }

}
