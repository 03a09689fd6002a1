/*
 * Models an order call-to-action with display text, an optional OrderCTAAction and free-form
 * tracking parameters kept as a Gson JsonElement. Parceling writes the text, a flag plus the
 * action's own fields, and then the tracking parameters as a string. The Parcel constructor reads
 * them in that order and rebuilds the JsonElement with JsonParser.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonParser
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * None of the three properties has a default, so each must be supplied when constructing in
 * Kotlin.
 */
data class OrderCta(
    @SerializedName("Text")
    val text: String?,
    @SerializedName("Action")
    val action: OrderCTAAction?,
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement?
) : Parcelable {
    /**
     * trackingParams is written as its JSON text, null included, and parsed back into a JsonElement on
     * read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) OrderCTAAction.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()?.let { JsonParser.parseString(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        if (action != null) {
            parcel.writeInt(1)
            action.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A null trackingParams reaches writeString as a null string, which readString returns as
        // null, so parsing is skipped. A JsonNull element is written as the text "null" and parses
        // back to JsonNull.
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCta> {
        override fun createFromParcel(parcel: Parcel): OrderCta {
            return OrderCta(parcel)
        }

        override fun newArray(size: Int): Array<OrderCta?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "OrderCTA(text=$text, action=$action, trackingParams=$trackingParams)"
    }
}
