package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TorneMexSearchPOJO(
    @SerializedName("response")
    val response: TorneMexSearchResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null response, 1 a present one
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The response's fields follow inline with no class name, so reading calls
            // TorneMexSearchResponse.CREATOR directly.
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TorneMexSearchPOJO> {
        override fun createFromParcel(parcel: Parcel): TorneMexSearchPOJO {
            return TorneMexSearchPOJO(
                if (parcel.readInt() == 0) null else TorneMexSearchResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TorneMexSearchPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
