/*
 * Wraps an optional OrderedItemsResponse2 under the JSON key "response" and parcels it behind a
 * 0/1 presence flag. The default of null lets callers build an empty instance.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderedItemsResponse(
    @SerializedName("response")
    val response: OrderedItemsResponse2? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OrderedItemsResponse2.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes 0 when the response is missing, or 1 followed by the nested object, in the same order
     * the constructor reads it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Replaces the text the data class would generate, so logs show the label OrderedItemsPOJO.
     */
    override fun toString(): String {
        return "OrderedItemsPOJO(response=$response)"
    }

    companion object CREATOR : Parcelable.Creator<OrderedItemsResponse> {
        override fun createFromParcel(parcel: Parcel) = OrderedItemsResponse(parcel)

        override fun newArray(size: Int): Array<OrderedItemsResponse?> = arrayOfNulls(size)
    }
}
