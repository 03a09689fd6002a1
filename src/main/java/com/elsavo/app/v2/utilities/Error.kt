package com.elsavo.app.v2.utilities

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.HPToastPOJO
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

/**
 * The "error" object of a failed API response: a server code, a message to show, extra data that
 * some screens parse further (for example cart errors) and the toast to show for it.
 */
data class Error(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: JsonElement? = null,
    @SerializedName("toast")
    val toast: HPToastPOJO? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(data?.toString())
        parcel.writeParcelable(toast, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error = Error(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()?.let { JsonParser.parseString(it) },
            parcel.readParcelable(HPToastPOJO::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
    }
}
