/*
 * Wraps the quick-links section response found under the JSON key "response" and makes it
 * parcelable. A 0 int marks a null response, and a 1 is followed by the response's own parcel
 * data. The constructor reads the flag first, so it calls QuickLinksSectionResponse.CREATOR only
 * when data follows.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickLinksSectionPOJO(
        @SerializedName("response")
        val response: QuickLinksSectionResponse? = null) : Parcelable {
    constructor(source: Parcel) : this(source.readInt().takeIf { it != 0 }?.run { QuickLinksSectionResponse.CREATOR.createFromParcel(source) })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeInt(if (response == null) 0 else 1)
        response?.run {
            writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickLinksSectionPOJO> = object : Parcelable.Creator<QuickLinksSectionPOJO> {
            override fun createFromParcel(source: Parcel): QuickLinksSectionPOJO = QuickLinksSectionPOJO(source)
            override fun newArray(size: Int): Array<QuickLinksSectionPOJO?> = arrayOfNulls(size)
        }
    }
}
