/*
 * Describes one order-details tab by its name plus a TrackingParams payload, and turns that
 * payload into the matching OrderDetails2 subtype. parseTab chooses a Gson TypeToken from
 * substrings of the name and parses the payload's string form with it.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class OrderDetailsTab(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("data")
    val data: TrackingParams? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The payload is stored with writeValue and read back with readValue using the
        // TrackingParams class loader, so both sides must stay paired.
        dest.writeValue(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailsTab> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsTab {
            return OrderDetailsTab(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailsTab?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(TrackingParams::class.java.classLoader) as TrackingParams?
    )

    override fun toString(): String {
        return "OrderDetailsTab(name=$name, _data=$data)"
    }

    // Picks the tab's concrete type from its name and parses its JSON data into it
    fun parseTab(): app.model2.OrderDetails2 {

        // The checks run in order. A name containing both Summary and Delivery parses as
        // OrderedItemDetails, and a null or unmatched name falls through to OrderSummary.
        val type = if (this.name?.contains("Summary") == true) {
            SummaryTypeToken().type
        } else if (this.name?.contains("Delivery") == true) {
            DeliveryTypeToken().type
        } else if (this.name?.contains("Support") == true) {
            SupportTypeToken().type
        } else {
            DefaultTypeToken().type
        }
        var objectType: Any? = null
        try {
            objectType = Gson().fromJson<Any>(data.toString(), type)
        } catch (e: Exception) {
            throw IllegalArgumentException("Tab $name has data that does not parse", e)
        }
        // A payload that parses to null fails here with IllegalArgumentException, the same type
        // used for parse errors. One case is null data, whose string form is "null".
        return requireNotNull(objectType) { "Tab $name has no data" } as app.model2.OrderDetails2
    }


    class SummaryTypeToken : TypeToken<app.model2.OrderDetails2.OrderedItemDetails>()
    class DeliveryTypeToken : TypeToken<app.model2.OrderDetails2.OrderStatus>()
    class SupportTypeToken : TypeToken<app.model2.OrderDetails2.OrderIssue>()
    class DefaultTypeToken : TypeToken<app.model2.OrderDetails2.OrderSummary>()
}
