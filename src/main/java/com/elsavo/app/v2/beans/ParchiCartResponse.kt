/*
 * Describes a cart screen with a heading, top and bottom containers, and a list of widget
 * sections, and writes it to a Parcel field by field. Nested Parchi objects get a 0/1 flag before
 * their inline data, the heading goes through Java serialization, and the sections are written as
 * flag, count, then each section. The secondary constructor reads in exactly this order, so adding
 * or reordering a field means changing both sides.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class ParchiCartResponse(

    @SerializedName("BottomContainer")
    val bottomContainer: ParchiBottomContainer? = null,

    @SerializedName("Heading")
    val heading: TextData? = null,

    @SerializedName("TopContainer")
    val topContainer: ParchiTopContainer? = null,

    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null

) : Parcelable {

    //<editor-fold desc="Implements Parcelable">
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ParchiBottomContainer.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as TextData?,
        if (parcel.readInt() == 0) null else ParchiTopContainer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<WidgetSection>().apply {
            // The range end is evaluated once, so the count is read a single time before any
            // section. A stored count of 0 rebuilds an empty list rather than null.
            for (i in 0 until parcel.readInt()) {
                add(WidgetSection.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bottomContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomContainer.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(heading)
        if (topContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topContainer.writeToParcel(parcel, flags)
        }
        // Example: two sections write 1, 2, then both sections; an empty list writes 1, 0; null
        // writes only 0.
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParchiCartResponse> {
        override fun createFromParcel(parcel: Parcel): ParchiCartResponse {
            return ParchiCartResponse(parcel)
        }

        override fun newArray(size: Int): Array<ParchiCartResponse?> {
            return arrayOfNulls(size)
        }
    }
    //</editor-fold>
}
