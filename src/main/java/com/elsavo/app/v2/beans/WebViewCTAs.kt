package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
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
     * Reads text, actionType, then actionData in the order writeToParcel writes them. text and
     * actionType may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(WebViewCTAs::class.java.classLoader) as JsonElement?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(actionType)
        // actionData goes through writeValue, so the constructor reads it back with readValue and
        // casts it to JsonElement.
        parcel.writeValue(actionData)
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
