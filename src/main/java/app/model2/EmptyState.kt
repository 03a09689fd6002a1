/*
 * Holds three optional strings read from the Title, SubTitle and RefundPolicy JSON keys, and
 * parcels them as three strings in a row.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmptyState(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("SubTitle")
    val subTitle: String? = null,
    @SerializedName("RefundPolicy")
    val refundPolicy: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(refundPolicy)
    }
    class EmptyStateCreator : Parcelable.Creator<EmptyState> {
        /**
         * Parcel strings carry their own null marker, so no presence flag is written. The three
         * reads must follow the write order: title, subTitle, refundPolicy.
         */
        override fun createFromParcel(parcel: Parcel): EmptyState = EmptyState(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<EmptyState?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyState> = EmptyStateCreator()
    }
}
