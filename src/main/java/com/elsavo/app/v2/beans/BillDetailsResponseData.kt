/*
 * Holds an optional list of WidgetSection read from the "Sections" key, and parcels it as a flag,
 * then a count, then each section in turn.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillDetailsResponseData(

    @SerializedName("Sections")
    var sections:List<WidgetSection>? = null
) : Parcelable {
    // A 0/1 presence flag precedes the list size and its items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { WidgetSection.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because sections is a var, it is copied into a local so Kotlin can smart-cast it to
        // non-null, and so the count written and the loop both use the same list.
        val sections = sections
        if (sections == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) section.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillDetailsResponseData> {
        override fun createFromParcel(parcel: Parcel): BillDetailsResponseData {
            return BillDetailsResponseData(parcel)
        }

        override fun newArray(size: Int): Array<BillDetailsResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
