/*
 * Wraps one optional PopupResponse for passing as a Parcelable, using a presence flag so that null
 * survives the round trip.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopupPOJO(
    @SerializedName("response")
    val response: PopupResponse? = null
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PopupPOJO> = PopupPojoCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Flag 0 on its own means null. Flag 1 is followed by the response's own fields, which
    // PopupResponse.CREATOR reads back.
    if(response != null) {
      dest.writeInt(1)
      response.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
  }

  class PopupPojoCreator : Parcelable.Creator<PopupPOJO> {
    override fun createFromParcel(source: Parcel): PopupPOJO {
      var notNullResponse: PopupResponse? = null
      if(source.readInt() != 0) {
        notNullResponse = PopupResponse.CREATOR.createFromParcel(source)
      }
      return PopupPOJO(
          notNullResponse
      )
    }

    override fun newArray(size: Int): Array<PopupPOJO?> {
      return arrayOfNulls(size)
    }
  }
}
