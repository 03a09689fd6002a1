/*
 * Carries a single optional request id, which Gson serializes as "id" and which a Parcel carries
 * as a presence flag followed by the value.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TncSubmissionRequest(
    @SerializedName("id")
    val requestId: Int? = 0,
) : Parcelable {

    override fun toString(): String {
        return "TNCSubmissionRequest(id=$requestId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An id of 42 is written as 1 then 42, and null as a lone 0. Because the reader checks the
        // flag first, an id of 0 stays distinct from null.
        parcel.writeInt(requestId?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<TncSubmissionRequest> {
        override fun createFromParcel(parcel: Parcel): TncSubmissionRequest {
            return TncSubmissionRequest(
                requestId = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<TncSubmissionRequest?> {
            return arrayOfNulls(size)
        }
    }

}
