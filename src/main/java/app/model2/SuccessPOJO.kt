/*
 * Wraps a required success response for Android Parcel transport. Because the response is
 * non-null, no presence flag is written: the response's own data starts the stream, and
 * createFromParcel hands the parcel straight to its creator.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuccessPOJO(
    @SerializedName("response")
    val response: SuccessResponseV2
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<SuccessPOJO> {
        override fun createFromParcel(parcel: Parcel): SuccessPOJO {
            return SuccessPOJO(SuccessResponseV2.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SuccessPOJO?> {
            return arrayOfNulls(size)
        }
    }


}
