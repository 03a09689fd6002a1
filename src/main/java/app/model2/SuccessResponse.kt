/*
 * Holds a single non-null response string from JSON and parcels it with writeString and
 * readString.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @SerializedName("response")
    val response: String
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SuccessResponse> = SuccessResponseCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(response)
  }

  class SuccessResponseCreator : Parcelable.Creator<SuccessResponse> {
    override fun createFromParcel(source: Parcel): SuccessResponse {
      // The constructor needs a non-null String, so !! throws NullPointerException if the parcel
      // holds a null string here.
      return SuccessResponse(
          source.readString()!!
      )
    }

    override fun newArray(size: Int): Array<SuccessResponse?> {
      return arrayOfNulls(size)
    }
  }
}
