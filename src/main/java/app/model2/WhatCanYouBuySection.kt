/*
 * Holds the heading and description of one section, read by Gson from the matching JSON keys and
 * parcelled as two strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WhatCanYouBuySection(
    @SerializedName("description")
    val description: String?,
    @SerializedName("heading")
    val heading: String?
) : Parcelable {
    /**
     * Reads description first and heading second, mirroring writeToParcel. The primary constructor
     * has no default values, so Kotlin callers must pass both, even when one is null.
     */
    private constructor(input: Parcel) : this(
        input.readString(),
        input.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(description)
        writeString(heading)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WhatCanYouBuySection> = object : Parcelable.Creator<WhatCanYouBuySection> {
            override fun createFromParcel(input: Parcel): WhatCanYouBuySection = WhatCanYouBuySection(input)
            override fun newArray(size: Int): Array<WhatCanYouBuySection?> = arrayOfNulls(size)
        }
    }
}
