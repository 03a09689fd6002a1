/*
 * Describes an order payload from JSON: title, subtitle, two CTA objects, delivery details, help
 * text and a raw source key. As a data class, its equality, hashing and toString use all seven
 * constructor values, including the private raw source. The parcel layout is two strings, three
 * flag-guarded nested objects, then two strings, and createFromParcel must read in exactly that
 * sequence.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDetails(
    @SerializedName("Title") val title: String?,
    @SerializedName("SubTitle") val subtitle: String?,
    @SerializedName("ShareDetailsCTA") val shareCTA: CTA?,
    @SerializedName("MainCTA") val mainCTA: CTA?,
    @SerializedName("DeliveryDetails") val deliveryDetails: DeliveryDetails?,
    @SerializedName("HelpText") val helpText: String?,
    @SerializedName("Source") private val _source: String?
): Parcelable {
    /**
     * This is recomputed on every access from the raw key through EntryPoint.fromKey; only the raw
     * string is parcelled, so the mapped value comes back after reading.
     */
    val source: EntryPoint? get() = EntryPoint.fromKey(_source)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        if (shareCTA != null) {
            parcel.writeInt(1)
            shareCTA.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (mainCTA != null) {
            parcel.writeInt(1)
            mainCTA.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (deliveryDetails != null) {
            parcel.writeInt(1)
            deliveryDetails.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(helpText)
        parcel.writeString(_source) }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            return OrderDetails(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) DeliveryDetails.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
