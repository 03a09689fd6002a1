/*
 * Wraps a nullable list of Question objects from the "response" JSON key. It parcels the list as a
 * presence flag, then a count, then each Question in turn.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FaqPOJO(
    @SerializedName("response") val response: List<Question>? = null
) : Parcelable {
    /**
     * A leading 0 restores null. Otherwise the next int gives the count: for example, 1 and 2 are
     * followed by two Questions, each read by Question.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Question.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            parcel.writeInt(response.size)
            response.forEach {
                it.writeToParcel(parcel,0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaqPOJO> {
        override fun createFromParcel(parcel: Parcel): FaqPOJO {
            return FaqPOJO(parcel)
        }

        override fun newArray(size: Int): Array<FaqPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
