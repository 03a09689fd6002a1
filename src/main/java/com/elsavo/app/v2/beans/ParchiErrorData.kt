/*
 * Carries a list of widget sections for an error state. It is parcelled as a presence flag, an
 * element count, and then each section inline.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParchiErrorData(

    @SerializedName("Sections") val sections: List<WidgetSection>? = null

) : Parcelable {

    //<editor-fold desc="Implements Parcelable">
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<WidgetSection>().apply {
            // readInt in the range runs once, so the count is taken before any section is read.
            // Each WidgetSection then reads its own fields in turn.
            for (i in 0 until parcel.readInt()) {
                add(WidgetSection.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Three sections write 1, 3, then the three sections; null writes just 0.
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParchiErrorData> {
        override fun createFromParcel(parcel: Parcel): ParchiErrorData {
            return ParchiErrorData(parcel)
        }

        override fun newArray(size: Int): Array<ParchiErrorData?> {
            return arrayOfNulls(size)
        }
    }

    //</editor-fold>
}
