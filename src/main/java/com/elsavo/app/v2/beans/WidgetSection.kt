package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

/**
 * The parcel constructor must read in the same order writeToParcel writes: the type string, the
 * sectionId flag and value, sectionData, then spaceTop.
 */
class WidgetSection(
        @SerializedName("SectionType")
        val sectionType: String? = null,
        @SerializedName("SectionId")
        val sectionId: Int? = null,
        @SerializedName("SectionData")
        val sectionData: JsonElement? = null,
        @SerializedName("SpaceTop")
        val spaceTop: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()?.let { JsonParser.parseString(it) },
            parcel.readValue(Int::class.java.classLoader) as Int?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionType)
        // presence flag, then the value
        if (sectionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionId)
        }
        // sectionData travels as its JSON text, which a Parcel can hold.
        parcel.writeString(sectionData?.toString())
        parcel.writeValue(spaceTop)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WidgetSection> {
        override fun createFromParcel(parcel: Parcel): WidgetSection {
            return WidgetSection(parcel)
        }

        override fun newArray(size: Int): Array<WidgetSection?> {
            return arrayOfNulls(size)
        }
    }

}
