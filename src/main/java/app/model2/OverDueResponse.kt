/*
 * Holds an overdue notice with title, message, icon, background colour and an optional banner,
 * whose JSON keys Gson maps through the serialized names. It also flattens the notice into an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must agree on order: four strings,
 * then the banner flag and banner.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OverDueResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("bgColor") val bgColor: String?,
    @SerializedName("bannerV2") val bannerV2: HomeBannerData?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OverDueResponse> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them, so swapping any read shifts
         * every value after it.
         */
        override fun createFromParcel(parcel: Parcel): OverDueResponse {
            return OverDueResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) HomeBannerData.CREATOR.createFromParcel(parcel) else null,
            )

        }

        override fun newArray(size: Int): Array<OverDueResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(message)
            writeString(icon)
            writeString(bgColor)
            // A leading 1 marks a present banner, 0 a null one
            bannerV2?.let {
                writeInt(1)
                // The banner's own writer receives flags 0 rather than the incoming flags.
                it.writeToParcel(parcel, 0)
            } ?: run {
                writeInt(0)
            }
        }
    }

}
