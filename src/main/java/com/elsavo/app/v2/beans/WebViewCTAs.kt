/*
 * Models a call-to-action with label text, an action type that defaults to null and free-form JSON
 * action data, mapped by Gson and passed as a Parcel in the order text, action type, action data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class WebViewCTAs(
    @SerializedName("Text")
    val text: String?,
    @SerializedName("ActionType")
    val actionType: String? = null,
    @SerializedName("ActionData")
    val actionData: JsonElement?
):Parcelable {
    /**
     * A null string leaves actionData null, but a JsonNull value is written as "null" and parses
     * back as JsonNull, not Kotlin null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(actionType)
        // actionData travels as its JSON text, and the constructor parses it back.
        parcel.writeString(actionData?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebViewCTAs> {
        override fun createFromParcel(parcel: Parcel): WebViewCTAs {
            return WebViewCTAs(parcel)
        }

        override fun newArray(size: Int): Array<WebViewCTAs?> {
            return arrayOfNulls(size)
        }
    }
}
