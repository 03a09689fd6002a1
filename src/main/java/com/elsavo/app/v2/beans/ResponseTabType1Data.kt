/*
 * Pairs an optional numeric section id with optional section content and writes both to a Parcel.
 * Each field sits behind its own 0/1 presence int. The constructor reads the id before the
 * content, matching the order in writeToParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseTabType1Data(
    @SerializedName("SectionId") val sectionId: Int? = null,
    @SerializedName("SectionData") val sectionData: ResponseTabType1SectionData? = null
):Parcelable{
    /**
     * A present id takes two ints, the flag and then the value, so id 7 is read as 1, 7, while a
     * null id is just 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) ResponseTabType1SectionData.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sectionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionId)
        }
        // The content's flag follows directly after the id's ints, and the content then writes its
        // own fields.
        if (sectionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sectionData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseTabType1Data> {
        override fun createFromParcel(parcel: Parcel): ResponseTabType1Data {
            return ResponseTabType1Data(parcel)
        }

        override fun newArray(size: Int): Array<ResponseTabType1Data?> {
            return arrayOfNulls(size)
        }
    }

}
