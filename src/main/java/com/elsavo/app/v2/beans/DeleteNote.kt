/*
 * Holds the text and image path of one note, parsed by Gson, and writes both strings to a parcel
 * in the order its parcel constructor reads them; DeleteAccountMeta nests it through CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeleteNote(
    @SerializedName("Text")
    val text: String?,
    @SerializedName("ImagePath")
    var imagePath: String?
): Parcelable {
    /**
     * Reads text before imagePath, mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(imagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

        companion object CREATOR : Parcelable.Creator<DeleteNote> {
            override fun createFromParcel(parcel: Parcel): DeleteNote {
                return DeleteNote(parcel)
            }

            override fun newArray(size: Int): Array<DeleteNote?> {
                return arrayOfNulls(size)
            }
        }
}
