/*
 * Wraps a quick-links detail response found under the JSON key "response" and makes it parcelable.
 * The parcel holds an int flag, 1 when a response is present and 0 when it is null, and the
 * response's own data follows only in the first case. The constructor reads that flag to decide
 * whether to call QuickLinksSectionDetailResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickLinksSectionDetailPOJO(
        @SerializedName("response")
        val response: QuickLinksSectionDetailResponse? = null) : Parcelable {
    constructor(source: Parcel) : this(source.readInt().takeIf { it != 0 }?.run { QuickLinksSectionDetailResponse.CREATOR.createFromParcel(source) })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeInt(if (response == null) 0 else 1)
        response?.run {
            writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickLinksSectionDetailPOJO> = object : Parcelable.Creator<QuickLinksSectionDetailPOJO> {
            override fun createFromParcel(source: Parcel): QuickLinksSectionDetailPOJO = QuickLinksSectionDetailPOJO(source)
            override fun newArray(size: Int): Array<QuickLinksSectionDetailPOJO?> = arrayOfNulls(size)
        }
    }
}
