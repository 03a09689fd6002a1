/*
 * Packs a heading and a list of widget sections for a product's bottom area, read from JSON by
 * Gson and carried in Android parcels. The heading travels as a Java Serializable. Each
 * WidgetSection then writes itself in sequence after a null flag and a count.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class ProductBottomContainer(
    @SerializedName("Heading") val heading: TextData? = null,
    @SerializedName("WidgetList") val sections: List<WidgetSection>? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(heading)
        if (sections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes first so the reader can size the list, so two sections write 1, then
            // 2, then each section's data.
            dest.writeInt(sections.size)
            sections.forEach {
                it.writeToParcel(dest, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductBottomContainer> {
        override fun createFromParcel(parcel: Parcel): ProductBottomContainer {
            val heading: TextData? = parcel.readSerializable() as TextData?
            val sections = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<WidgetSection>(size)
                // Sections are rebuilt in the order they were written.
                for (i in 0 until size) {
                    list.add(WidgetSection.CREATOR.createFromParcel(parcel))
                }
                list
            }

            return ProductBottomContainer(heading, sections)
        }

        override fun newArray(size: Int): Array<ProductBottomContainer?> {
            return arrayOfNulls(size)
        }
    }
}
