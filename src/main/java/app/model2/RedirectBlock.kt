package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class RedirectBlock(
    @c_2("ImagePath") val imagePath: String?=null,
    @c_2("Title") val title: String?=null,
    @c_2("SubTitle") val subtitle: String?=null,
    @c_2("BgColor") val bgColor:String?=null,
    @c_2("BorderColor") val borderColor:String?=null,
    @c_2("RedirectTab") val redirectionTab:String?=null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * These six writes define the layout. Adding or moving a field here without the same change in
     * createFromParcel makes each later value land in the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(bgColor)
        parcel.writeString(borderColor)
        parcel.writeString(redirectionTab)
    }

    companion object CREATOR: Parcelable.Creator<RedirectBlock> {
        /**
         * Reads strictly follow the write order above. Null strings come back as null.
         */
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
