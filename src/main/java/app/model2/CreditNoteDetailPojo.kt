/*
 * Wraps a single optional CreditNoteDetailResponse found under the JSON key "response". In a
 * parcel it is one int flag, followed by the response's own fields only when the flag is 1. The
 * Parcel constructor reads the flag and then hands the rest to CreditNoteDetailResponse.CREATOR.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditNoteDetailPojo(
    @SerializedName("response")
    val response: CreditNoteDetailResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) CreditNoteDetailResponse.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            // Passes 0 as the flags to the nested write rather than forwarding the flags this
            // method received.
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditNoteDetailPojo> {
        override fun createFromParcel(parcel: Parcel): CreditNoteDetailPojo {
            return CreditNoteDetailPojo(parcel)
        }

        override fun newArray(size: Int): Array<CreditNoteDetailPojo?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "CreditNoteDetailPOJO(response=$response)"
    }

}
