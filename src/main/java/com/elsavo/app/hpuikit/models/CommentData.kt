/*
 * Carries an optional header text and hint text, read from JSON and passed through a Parcel as two
 * strings.
 */
package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommentData(
    @SerializedName("HeaderText") val headerText: String? = null,
    @SerializedName("HintText") val hintText: String? = null,
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them; swapping either side would put
     * the header into the hint and the hint into the header, and a null string comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerText)
        dest.writeString(hintText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommentData> {
        override fun createFromParcel(parcel: Parcel): CommentData = CommentData(parcel)
        override fun newArray(size: Int): Array<CommentData?> = arrayOfNulls(size)
    }
}
