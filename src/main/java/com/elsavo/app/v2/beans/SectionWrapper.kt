/*
 * Groups a list of Section rows under an id and a heading, together with a section type string and
 * an untyped JSON payload, for Gson parsing and Parcelable transport. Section rows are parcelled
 * with their own writeToParcel and rebuilt with Section.CREATOR, while the JSON payload goes as
 * text. The constructor's read order therefore has to match writeToParcel exactly.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class SectionWrapper(
        @SerializedName(value = "Id")
        val id: String?,
        @SerializedName(value = "Heading")
        val sectionHeader: String?,
        @SerializedName(value = "Data")
        val sectionList: List<Section>?,

        @SerializedName(value = "SectionType")
        val sectionType: String? = null,
        @SerializedName("SectionData")
        val sectionData: JsonElement? = null
) : Parcelable {
    /**
     * A null string means the payload was null, and any other text is parsed back into a
     * JsonElement. A JsonNull payload, written as the text null, returns as JsonNull rather than
     * as a Kotlin null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            // presence flag, then element count, then each element
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<Section>(size).apply {
                    repeat(size) { add(Section.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readString(),
            parcel.readString()?.let { JsonParser.parseString(it) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sectionHeader)
        // Three rows, for example, are written as 1, 3 and then each Section's fields in turn,
        // while a null list is a single 0.
        if (sectionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionList.size)
            for (element in sectionList)
                element.writeToParcel(parcel, flags)
        }

        parcel.writeString(sectionType)
        // sectionData is a raw JsonElement, so it travels as its JSON text and is parsed back.
        parcel.writeString(sectionData?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SectionWrapper(id=$id, sectionHeader=$sectionHeader, sectionList=$sectionList, sectionType=$sectionType, sectionData=$sectionData)"
    }

    companion object CREATOR : Parcelable.Creator<SectionWrapper> {
        override fun createFromParcel(parcel: Parcel): SectionWrapper {
            return SectionWrapper(parcel)
        }

        override fun newArray(size: Int): Array<SectionWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
