/*
 * Wraps the object found under the JSON key response, the outer layer above MqttCrystalResponse.
 * It is parceled as a flag followed by the nested response.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MqttCrystalPOJO (
    @SerializedName("response")
    val response: MqttCrystalResponse? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MqttCrystalResponse.CREATOR.createFromParcel(
            parcel
        ),
    ) {
    }

    /**
     * With a null response, only the 0 flag is written and the constructor returns an empty
     * wrapper. Otherwise, MqttCrystalResponse writes its type and data text after the 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (response == null) 0 else  1)
        response?.let { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MqttCrystalPOJO> {
        override fun createFromParcel(parcel: Parcel): MqttCrystalPOJO {
            return MqttCrystalPOJO(parcel)
        }

        override fun newArray(size: Int): Array<MqttCrystalPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
