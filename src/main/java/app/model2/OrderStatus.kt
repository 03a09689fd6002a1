/*
 * Holds a title, subtitle and media URL that Gson reads from capitalised JSON keys, and passes
 * them through a Parcel as three strings in a fixed order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderStatus(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("SubTitle")
    val subtitle: String?,
    @SerializedName("MediaURL")
    val mediaURL: String?
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(mediaURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStatus> {
        /**
         * Field order here must match writeToParcel, since Parcel strings carry no names and a
         * swap would silently exchange values.
         */
        override fun createFromParcel(parcel: Parcel): OrderStatus {
            return OrderStatus(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderStatus?> {
            return arrayOfNulls(size)
        }
    }
}
