/*
 * Wraps one ordered-item response object under the JSON key "response". It parcels that object as
 * a single 1/0 presence marker, followed when present by the response's own bytes.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderedItemDetails(
    @SerializedName("response")
    val response: OrderedItemDetailsResponse?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) OrderedItemDetailsResponse.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * A null response writes just the 0 marker. The constructor then returns an instance whose
     * response is null instead of reading further.
     */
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

    override fun toString(): String {
        return "OrderedItemDetailsPOJO(response=$response)"
    }

    companion object CREATOR : Parcelable.Creator<OrderedItemDetails> {
        override fun createFromParcel(parcel: Parcel): OrderedItemDetails {
            return OrderedItemDetails(parcel)
        }

        override fun newArray(size: Int): Array<OrderedItemDetails?> {
            return arrayOfNulls(size)
        }
    }
}
