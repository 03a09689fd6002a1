/*
 * Wraps the optional config response from Gson and moves it through Parcels as a 0 or 1 presence
 * flag, followed when 1 by the response's inline parcel form.
 */
package com.elsavo.app.v2.beans

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfigPOJO(
    @SerializedName("response")
    val response: ConfigResponse?
) : Parcelable {
    /**
     * parcelableCreator finds ConfigResponse's creator at run time. Because no class name precedes
     * the body, it must read exactly what ConfigResponse.writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ConfigResponse>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigPOJO> {
        override fun createFromParcel(parcel: Parcel): ConfigPOJO {
            return ConfigPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ConfigPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
