package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel layout is the header string, then a 0/1 presence flag, and when the flag is 1 the item
 * count followed by each Section.
 */
data class SectionWrapper(
    @SerializedName("Heading")
    val sectionHeader: String?,
    @SerializedName("Data")
    val sectionList: List<Section>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionHeader)
        val list = sectionList
        if (list != null) {
            // The flag separates a null list from an empty one. Null gives [0], and empty gives
            // [1, 0], which reads back as an empty list.
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun toString(): String {
        return "SectionWrapper(sectionHeader=$sectionHeader, sectionList=$sectionList)"
    }

    companion object CREATOR : Parcelable.Creator<SectionWrapper> {
        override fun createFromParcel(parcel: Parcel): SectionWrapper {
            return SectionWrapper(
                sectionHeader = parcel.readString(),
                sectionList = if (parcel.readInt() != 0) {
                    // Counts down from the written size. Each Section consumes exactly what its
                    // own writeToParcel wrote.
                    var size = parcel.readInt()
                    val list = ArrayList<Section>(size)
                    while (size != 0) {
                        list.add(Section.CREATOR.createFromParcel(parcel))
                        size--
                    }
                    list
                } else null
            )
        }

        override fun newArray(size: Int): Array<SectionWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
