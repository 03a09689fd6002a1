/*
 * Model for a Gson-parsed list of widget sections that can be sent through an Android Parcel.
 * Sections are written inline with their own writeToParcel and no class name. createFromParcel
 * therefore rebuilds each one through WidgetSection.CREATOR, in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoveWidgetActionData(
        @SerializedName("Sections")
        val sections: List<WidgetSection>? = null
) : Parcelable {

        /**
         * Layout is 0 alone for a null list, otherwise 1, the size, then each section's fields. An
         * empty list writes 1, 0 and reads back as empty, not null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                val sections = this.sections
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

        companion object CREATOR : Parcelable.Creator<RemoveWidgetActionData> {
                override fun createFromParcel(parcel: Parcel): RemoveWidgetActionData {
                        val sections: ArrayList<WidgetSection>?
                        if (parcel.readInt() == 0) {
                                sections = null
                        } else {
                                val size = parcel.readInt()
                                sections = ArrayList(size)
                                var index = 0
                                // Loops exactly size times. Any mismatch with what writeToParcel
                                // wrote would misalign later reads from the same Parcel.
                                while (index != size) {
                                        sections.add(WidgetSection.CREATOR.createFromParcel(parcel))
                                        index++
                                }
                        }
                        return RemoveWidgetActionData(sections)
                }

                override fun newArray(size: Int): Array<RemoveWidgetActionData?> {
                        return arrayOfNulls(size)
                }
        }
}
