/*
 * Holds a drawer payload that Gson parses from JSON: a header, a list of sections and a footer
 * image string. It is passed between Android components as a Parcelable. writeToParcel writes the
 * header, then the sections, then the footer, and createFromParcel reads them back in that same
 * order. A change on one side must be matched on the other, or later reads fall out of step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DrawerDataResponse(
    @SerializedName("Header")
    val header: Header?,
    @SerializedName("Sections")
    val sections: List<SectionWrapper>?,
    @SerializedName("FooterImage")
    val footerImage: String?
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (header == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            header.writeToParcel(dest, flags)
        }
        if (sections == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The count comes after the presence flag so the reader knows how many sections
            // follow. An empty list writes flag 1 and count 0, and reads back as an empty list,
            // not null.
            dest.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(dest, flags)
            }
        }
        dest.writeString(footerImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrawerDataResponse> {
        override fun createFromParcel(parcel: Parcel): DrawerDataResponse {
            // The header is read inline with Header.CREATOR, matching the direct
            // header.writeToParcel call. readParcelable would expect a class name that was never
            // written.
            val header = if (parcel.readInt() == 0) null else Header.CREATOR.createFromParcel(parcel)
            var sections: ArrayList<SectionWrapper>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The list is sized to the stored count. A count of 3 reads exactly three
                // SectionWrapper records before the footer string.
                sections = ArrayList(size)
                for (i in 0 until size) {
                    sections.add(SectionWrapper.CREATOR.createFromParcel(parcel))
                }
            }
            // The footer string is written last, so it is read last, after every section.
            return DrawerDataResponse(header, sections, parcel.readString())
        }

        override fun newArray(size: Int): Array<DrawerDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
