/*
 * Wraps an optional WalkthroughResponse found under the "response" key, and parcels it as a
 * presence flag followed by the nested object.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalkthroughResponse2(
    @SerializedName("response")
    val response: WalkthroughResponse?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun toString(): String {
        return "WalkthroughResponsePOJO(response=$response)"
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }
    class WalkthroughResponseCreator : Parcelable.Creator<WalkthroughResponse2> {
        override fun createFromParcel(parcel: Parcel): WalkthroughResponse2 = WalkthroughResponse2(
            if (parcel.readInt() != 0) {
                // The nested object is rebuilt with the Parcelable.Creator that parcelize's
                // parcelableCreator gets from the WalkthroughResponse type. This runs only when
                // the flag is nonzero, which matches the write side.
                parcelableCreator<WalkthroughResponse>().createFromParcel(parcel)
            } else null
        )

        override fun newArray(size: Int): Array<WalkthroughResponse2?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkthroughResponse2> = WalkthroughResponseCreator()
    }
}
