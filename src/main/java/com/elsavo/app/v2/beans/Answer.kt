/*
 * Holds one answer entry, made of a header, an id, a web view URL and a list of web view CTAs, and
 * serializes it to a Parcel with presence markers for the nullable id and list.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("Header") var header: String ?= null,
    @SerializedName("Id") val id: Int ?= null,
    @SerializedName("WebViewURL") val webViewURL: String ?= null,
    @SerializedName("WebViewCTAs") val webViewCTAs: List<WebViewCTAs> ?= null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(header)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(webViewURL)
        // A null list writes only 0, while a present list writes 1, its size and then each item
        // inline, so an empty list (1 then 0) stays distinct from null.
        if (webViewCTAs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(webViewCTAs.size)
            for (item in webViewCTAs) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel) = Answer(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<WebViewCTAs>().apply {
                    // Reads exactly as many WebViewCTAs as the stored size, each through its
                    // CREATOR in the order written.
                    repeat(parcel.readInt()) { add(WebViewCTAs.CREATOR.createFromParcel(parcel)) }
                })

        override fun newArray(size: Int) = arrayOfNulls<Answer?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Answer> = Creator()
    }
}
