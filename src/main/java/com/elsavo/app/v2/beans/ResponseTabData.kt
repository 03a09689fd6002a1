/*
 * Pairs a section id with its section contents from JSON and parcels both. Each sits behind its
 * own 0/1 presence int, so either one may be null without affecting the other.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseTabData(
    @SerializedName("SectionId") val sectionId : Int? = null,
    @SerializedName("SectionData") val sectionData : ResponseTabSectionData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A sectionId of 3 writes 1, 3, and a null id writes 0; this cannot be mistaken for an id
        // of 0, which would write 1, 0.
        if (sectionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionId)
        }
        if (sectionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sectionData.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponseTabData> {
        override fun createFromParcel(parcel: Parcel): ResponseTabData {
            return ResponseTabData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ResponseTabSectionData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResponseTabData?> {
            return arrayOfNulls(size)
        }
    }
}
