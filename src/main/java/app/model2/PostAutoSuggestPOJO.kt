/*
 * Holds the plain string that Gson finds under "response" and parcels it as one string, so one
 * readString mirrors one writeString.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostAutoSuggestPOJO(
    @SerializedName("response")
    val response: String? = null
) : Parcelable {
    private constructor(input: Parcel) : this(
        input.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * A null response survives the round trip, because Parcel encodes null strings itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(response)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostAutoSuggestPOJO> = object : Parcelable.Creator<PostAutoSuggestPOJO> {
            override fun createFromParcel(input: Parcel): PostAutoSuggestPOJO = PostAutoSuggestPOJO(input)
            override fun newArray(size: Int): Array<PostAutoSuggestPOJO?> = arrayOfNulls(size)
        }
    }
}
