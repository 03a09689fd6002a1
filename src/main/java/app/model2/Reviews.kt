/*
 * Wraps one optional ReviewsResponse from the response JSON key and parcels it as a 1 or 0 flag,
 * followed by the response's own fields when it is present.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reviews(
    @SerializedName("response")
    val response: ReviewsResponse?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1);
            response.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    companion object CREATOR : Parcelable.Creator<Reviews> {
        override fun createFromParcel(parcel: Parcel): Reviews {
            // A 0 flag yields null without reading anything further from the Parcel, so the stream
            // stops right after the flag.
            return Reviews(if (parcel.readInt() != 0) ReviewsResponse.CREATOR.createFromParcel(parcel) else null);
        }

        override fun newArray(size: Int): Array<Reviews?> {
            return arrayOfNulls(size)
        }
    }
}
