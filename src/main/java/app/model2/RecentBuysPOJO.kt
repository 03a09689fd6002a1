/*
 * Wraps an optional RailsResponse that Gson fills from the "response" key, and implements
 * Parcelable so it can cross Android component boundaries. Writing puts a 1 or 0 flag before the
 * nested RailsResponse fields. The private constructor reads that flag first to decide whether to
 * call RailsResponse.CREATOR.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecentBuysPOJO(
    @SerializedName("response")
    val response: RailsResponse? = null
) : Parcelable {
    private constructor(input: Parcel) : this(
        input.readInt().let {
            if (it != 0) RailsResponse.CREATOR.createFromParcel(input) else null
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (response != null) {
            writeInt(1)
            response.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentBuysPOJO> = object : Parcelable.Creator<RecentBuysPOJO> {
            override fun createFromParcel(input: Parcel): RecentBuysPOJO = RecentBuysPOJO(input)
            override fun newArray(size: Int): Array<RecentBuysPOJO?> = arrayOfNulls(size)
        }
    }
}
