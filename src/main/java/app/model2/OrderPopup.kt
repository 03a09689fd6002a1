/*
 * Describes a popup shown for an order, with optional actions and dismiss tracking data; it is
 * mapped from JSON by Gson and passed as a Parcelable. writeToParcel and createFromParcel mirror
 * each other field by field and use int presence flags for nullable values that are not strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonParser
import com.google.gson.JsonObject as TrackingParams
import com.google.gson.annotations.SerializedName

class OrderPopup(
    @field:SerializedName("Heading") val heading: String? = null,
    @field:SerializedName("Image") val image: String? = null,
    @field:SerializedName("Message") val message: String? = null,
    @field:SerializedName("OrderNumber") val orderNumber: String? = null,
    @field:SerializedName("CTAs") val ctas: List<OrderCta?>? = null,
    @field:SerializedName("ShowDismissCTA") val showDismissCta: Boolean? = null,
    @field:SerializedName("DismissCTATrackingParams") val dismissCtaTrackingParams: TrackingParams? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(heading)
        writeString(image)
        writeString(message)
        writeString(orderNumber)
        ctas?.run {
            writeInt(1)
            writeInt(size)
            // List entries may be null, so each gets its own flag: [cta, null] is written as 1, 2,
            // 1, the cta data, then 0.
            forEach { cta ->
                cta?.let {
                    writeInt(1)
                    it.writeToParcel(parcel, 0)
                } ?: writeInt(0)
            }
        } ?: writeInt(0)
        // A nullable Boolean takes up to two ints: null is 0, true is 1,1 and false is 1,0.
        showDismissCta?.run {
            writeInt(1)
            writeInt(if(this) 1 else 0)
        } ?: writeInt(0)
        // Written as its JSON text; writeString handles null, so it needs no presence flag and
        // must be read with readString.
        writeString(dismissCtaTrackingParams?.toString())
    }

    companion object CREATOR : Parcelable.Creator<OrderPopup> {
        override fun createFromParcel(parcel: Parcel): OrderPopup = parcel.run {
            return OrderPopup(
                readString(),
                readString(),
                readString(),
                readString(),
                (if(readInt() != 0) readInt().let { size ->
                    ArrayList<OrderCta?>(size).apply {
                        for (x in size downTo 1) {
                            add(if(readInt() != 0) OrderCta.CREATOR.createFromParcel(parcel) else null)
                        }
                    }
                } else null),
                (if(readInt() != 0) readInt() != 0 else null),
                readString()?.let { JsonParser.parseString(it).asJsonObject },
            )
        }
        override fun newArray(size: Int): Array<OrderPopup?> {
            return arrayOfNulls<OrderPopup>(size)
        }
    }
}
