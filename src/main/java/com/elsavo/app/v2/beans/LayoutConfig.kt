/*
 * Describes how a section is laid out: a layout type string, a section count, an orientation and
 * how many cards are visible. The raw type string stays private and becomes a LayoutType only on
 * request, while parcelling stores the raw string, so unrecognised values survive a round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LayoutConfig(
        @SerializedName("LayoutType")
        private val layoutType: String? = null,
        @SerializedName("SectionCount")
        val sectionCount: Int? = null,
        @SerializedName("Orientation")
        val orientation: String? = null,
        @SerializedName("VisibleCards")
        val visibleCards: Double? = null
) : Parcelable{
    /**
     * "grid" gives Grid and "staggered_grid" gives StaggeredGrid; null or any other value, such as
     * "list", falls back to Carousel.
     */
    fun getLayoutType(): LayoutType{
        return when(layoutType){
            "carousel" -> LayoutType.Carousel
            "grid" -> LayoutType.Grid
            "staggered_grid" -> LayoutType.StaggeredGrid
            else -> {
                LayoutType.Carousel
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(layoutType)
            // Nullable numbers use a 0/1 presence flag before the value; a missing sectionCount
            // writes only 0, and the reader skips the value read when it sees that 0.
            if (sectionCount == null) writeInt(0) else{
                writeInt(1)
                writeInt(sectionCount)
            }
            writeString(orientation)
            if (visibleCards==null) writeInt(0) else{
                writeInt(1)
                writeDouble(visibleCards)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LayoutConfig> {
        override fun createFromParcel(parcel: Parcel): LayoutConfig {
            return LayoutConfig(
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<LayoutConfig?> {
            return arrayOfNulls(size)
        }
    }
}
