/*
 * Holds a banner's type string and optional nested data. Gson fills them from the "Type" and
 * "Data" JSON keys, and Android components pass the object to each other as a Parcelable.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeBannerResponse(
    @SerializedName("Type")
    val type: String?,
    @SerializedName("Data")
    val data: HomeBannerData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else HomeBannerData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A 0 or 1 flag goes before the nested data. The parcel constructor reads it to decide
        // whether to call HomeBannerData's creator or return null.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomeBannerResponse> {
        override fun createFromParcel(parcel: Parcel) = HomeBannerResponse(parcel)

        override fun newArray(size: Int): Array<HomeBannerResponse?> = arrayOfNulls(size)
    }

}
