/*
 * Carries an optional list of widget sections plus optional CTA text, and writes them to a Parcel
 * with the list first and the text second. The list is framed by hand rather than through a Parcel
 * list helper, so the constructor must rebuild it in the same shape.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData

data class ResponseTabType1SectionData(
    @SerializedName("WidgetList") val widgetList: List<WidgetSection>? = null,
    @SerializedName("TextCta") val textCTA: HPTextData? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        // presence flag, then the element count, then the elements without per-item flags
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { WidgetSection.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as HPTextData?)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (widgetList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many elements to build. Two widgets give 1, 2, then
            // both widgets' fields. An empty list gives 1, 0 and reads back as an empty list, not
            // null.
            parcel.writeInt(widgetList.size)
            widgetList.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeSerializable(textCTA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseTabType1SectionData> {
        override fun createFromParcel(parcel: Parcel): ResponseTabType1SectionData {
            return ResponseTabType1SectionData(parcel)
        }

        override fun newArray(size: Int): Array<ResponseTabType1SectionData?> {
            return arrayOfNulls(size)
        }
    }
}
