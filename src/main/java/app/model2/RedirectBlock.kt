/*
 * Holds a tappable block's image path, title, subtitle, colours and target tab as nullable strings
 * from JSON. Every parameter defaults to null. Parceling writes all six strings in a fixed
 * sequence, and CREATOR reads them back in that same sequence.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RedirectBlock(
    @SerializedName("ImagePath") val imagePath: String?=null,
    @SerializedName("Title") val title: String?=null,
    @SerializedName("SubTitle") val subtitle: String?=null,
    @SerializedName("BgColor") val bgColor:String?=null,
    @SerializedName("BorderColor") val borderColor:String?=null,
    @SerializedName("RedirectTab") val redirectionTab:String?=null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString carries null as-is, so no flags are used. The sequence here must stay
        // aligned with the reads in createFromParcel.
        parcel.writeString(imagePath)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(bgColor)
        parcel.writeString(borderColor)
        parcel.writeString(redirectionTab)
    }

    companion object CREATOR: Parcelable.Creator<RedirectBlock> {
        override fun createFromParcel(parcel: Parcel) = RedirectBlock(
            imagePath = parcel.readString(),
            title = parcel.readString(),
            subtitle = parcel.readString(),
            bgColor = parcel.readString(),
            borderColor = parcel.readString(),
            redirectionTab = parcel.readString()
        )

        override fun newArray(size: Int): Array<RedirectBlock?> = arrayOfNulls(size)
    }
}
