/*
 * Holds a request description (endpoint, method, JSON body and source) that Gson fills from keys
 * such as "Endpoint" and that can be passed through Android Parcels. writeToParcel writes the four
 * fields as strings in a fixed order, and CREATOR reads them back in that same order, so the two
 * sides must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class EndPointData(

    @SerializedName("Endpoint")
    val endpoint: String? = null,
    @SerializedName("Method")
    val method: String? = null,
    @SerializedName("Body")
    var body: JsonElement?=null,

    @SerializedName("Source")
    val source: String? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endpoint)
        parcel.writeString(method)
        // Gson's toString gives the element's JSON text, which createFromParcel parses again with
        // JsonParser, so the reader gets a new JsonElement rather than the written instance.
        parcel.writeString(body?.toString())
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EndPointData> {
            override fun createFromParcel(parcel: Parcel): EndPointData {
                // Reads mirror writeToParcel exactly: endpoint, method, body, source. body comes
                // back from its JSON text, so a null body stays null.
                return EndPointData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()?.let { JsonParser.parseString(it) },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EndPointData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
