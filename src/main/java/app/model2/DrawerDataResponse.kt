/*
 * Holds a drawer header, a list of sections and a footer image string, parsed by Gson and made
 * Parcelable. The private constructor reads the header flag, then the section flag with its count
 * and items, then the footer string, mirroring writeToParcel field by field.
 */
package app.model2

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
    private constructor(parcel: Parcel) : this(
        header = if (parcel.readInt() != 0) {
            Header.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        sections = if (parcel.readInt() != 0) {
            // The count is present only when the flag was 1; it sizes the list and sets how many
            // sections are read.
            val size = parcel.readInt()
            ArrayList<SectionWrapper>(size).apply {
                repeat(size) {
                    add(SectionWrapper.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        footerImage = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (header != null) {
            parcel.writeInt(1)
            header.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (sections != null) {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            sections.forEach { section ->
                section.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The footer is written last, after all the sections, so the reader must finish the whole
        // list before it can read this string.
        parcel.writeString(footerImage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DrawerDataResponse> {
        override fun createFromParcel(parcel: Parcel): DrawerDataResponse {
            return DrawerDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<DrawerDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
