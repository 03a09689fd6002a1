/*
 * Carries one image entry with a URL, a section id and a text, decoded from JSON by Gson and
 * parceled in that fixed order. The nullable Int sectionId gets a leading 0/1 presence flag. The
 * two strings go through writeString and readString, which carry null themselves.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParchiTopContainerImage(
    @SerializedName("Url")
    val url: String? = null,

    @SerializedName("SectionId")
    val sectionId: Int? = null,

    @SerializedName("Text")
    val text: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // Without the flag, a null id and an id of 0 would read back the same way; id 7 is written
        // as 1 and then 7.
        if (sectionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sectionId)
        }
        dest.writeString(text)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParchiTopContainerImage> = object : Parcelable.Creator<ParchiTopContainerImage> {
            override fun createFromParcel(source: Parcel): ParchiTopContainerImage {
                return ParchiTopContainerImage(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ParchiTopContainerImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
