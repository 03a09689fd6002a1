/*
 * Carries a quick-links payload decoded from JSON through Gson's SerializedName keys and lets it
 * cross Android Parcel boundaries. writeToParcel emits the sections list, then the spans list,
 * then the layout config, passing each element to its own writeToParcel. The CREATOR companion
 * reads them back in that same fixed order with no field tags, so the two methods must change
 * together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickLinksSectionResponse(
    @SerializedName("Sections") val sections: List<QuickLinksSection>? = null,
    @SerializedName("Spans") val spans: List<Span>? = null,
    @SerializedName("LayoutConfig") val layoutConfig: LayoutConfig? = null
) : Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag; lists also carry their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: two sections, spans null and a config present write 1, 2, first section, second
        // section, 0, 1, config. An empty list writes 1, 0 and reads back as an empty list, not
        // null.
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
        if (spans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(spans.size)
            for (span in spans) {
                span.writeToParcel(parcel, flags)
            }
        }
        if (layoutConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            layoutConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickLinksSectionResponse> {
        override fun createFromParcel(parcel: Parcel): QuickLinksSectionResponse {
            // Reads must mirror the write order exactly, because a skipped or reordered read
            // shifts every later value.
            val sections = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<QuickLinksSection>(size)
                repeat(size) {
                    list.add(QuickLinksSection.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val spans = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Span>(size)
                repeat(size) {
                    list.add(Span.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Any nonzero flag counts as present here, while the lists test for zero; both agree
            // because the writer only emits 0 or 1.
            val layoutConfig = if (parcel.readInt() != 0) LayoutConfig.CREATOR.createFromParcel(parcel) else null
            return QuickLinksSectionResponse(sections, spans, layoutConfig)
        }

        override fun newArray(size: Int): Array<QuickLinksSectionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
