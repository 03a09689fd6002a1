/*
 * Holds a message whose Type is a plain string and whose Data stays raw JSON, leaving its decoding
 * to whoever reads the type. Parceling writes the type string and then the data as JSON text, and
 * the constructor reverses that.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class MqttCrystalResponse (
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Data")
    val data: JsonElement? = null
) : Parcelable {

    /**
     * A null data string skips parsing and yields null data. Text from JsonElement.toString is
     * valid JSON, so JsonParser.parseString rebuilds an equal element tree.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // data stays an unparsed JsonElement and travels as its text, which a Parcel can hold.
        // The constructor parses it back.
        parcel.writeString(data?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MqttCrystalResponse> {
        override fun createFromParcel(parcel: Parcel): MqttCrystalResponse {
            return MqttCrystalResponse(parcel)
        }

        override fun newArray(size: Int): Array<MqttCrystalResponse?> {
            return arrayOfNulls(size)
        }
    }

}
