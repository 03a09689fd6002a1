/*
 * Wraps an optional auto-suggest search response so it can be passed through an Android Parcel.
 * Writing puts an int flag, 1 or 0, before the nested response. CREATOR reads that flag back first
 * and only then reads the response, so both sides must keep this order.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutoSuggestSearchPOJO(
    @SerializedName("response")
    val response: AutoSuggestSearchResponse? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AutoSuggestSearchPOJO> {
        override fun createFromParcel(parcel: Parcel): AutoSuggestSearchPOJO {
            return AutoSuggestSearchPOJO(
                if (parcel.readInt() != 0) {
                    // parcelableCreator looks up the response type's Parcelable creator.
                    parcelableCreator<AutoSuggestSearchResponse>().createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<AutoSuggestSearchPOJO?> {
            return arrayOfNulls(size)
        }
    }


}
