/*
 * Holds one banner heading, as Gson builds it from the JSON keys in the annotations, and flattens
 * it into an Android Parcel and back. writeToParcel and createFromParcel must handle the fields in
 * the same order: text, text color, gradient color list, formatting flag, then text image. If a
 * field is added or moved on only one side, every later read lands on the wrong values.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerHeading(

    @SerializedName("Text")
    val text : String?,
    @SerializedName("TextColor")
    val textColor : String?,
    @SerializedName("TextGradientColors")
    val textGradientColors: List<String>?,
    @SerializedName("RequiresFormatting")
    val requiresFormatting : Boolean?,
    @SerializedName("TextImage")
    val textImage : String?

): Parcelable {
    companion object CREATOR : Parcelable.Creator<BannerHeading> {
        override fun createFromParcel(parcel: Parcel): BannerHeading {
            // For requiresFormatting, a leading 0 gives null with no second read, while 1 is
            // followed by the value: 1,0 gives false and 1,1 gives true.
            return BannerHeading(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BannerHeading?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeStringList(textGradientColors)
        // presence flag first, then the value itself
        if (requiresFormatting != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (requiresFormatting) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(textImage)
    }

    override fun describeContents(): Int {
        return 0
    }
}
