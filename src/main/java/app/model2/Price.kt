/*
 * Holds a labelled price, an optional compare-at price, a display colour and a unit as nullable
 * strings from JSON. Every constructor parameter defaults to null, and the object moves through an
 * Android Parcel as five strings in a fixed order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("Label") val label:String?=null,
    @SerializedName("Price") val price:String?=null,
    @SerializedName("CompareAtPrice") val compareAtPrice:String?=null,
    @SerializedName("Color") val color:String?=null,
    @SerializedName("Unit") val unit : String?=null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null directly, so no presence flags are needed here. The order of
        // these five writes must match the five reads in createFromParcel, or values would land in
        // the wrong fields.
        parcel.writeString(label)
        parcel.writeString(price)
        parcel.writeString(compareAtPrice)
        parcel.writeString(color)
        parcel.writeString(unit)
    }

    companion object CREATOR: Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel) = Price(
            label = parcel.readString(),
            price = parcel.readString(),
            compareAtPrice = parcel.readString(),
            color = parcel.readString(),
            unit = parcel.readString()
        )
        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }
}
