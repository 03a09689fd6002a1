/*
 * Holds the quick-links detail content (widget sections, toolbar data, a call to action and
 * whether a further page exists) and writes it to a Parcel in that order for the constructor to
 * read back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class QuickLinksSectionDetailResponse(@SerializedName("Sections")
                                           val sections: List<WidgetSection>? = null,
                                           @SerializedName("ToolBar")
                                           val toolbarData: QuickLinksToolbarData? = null,
                                           @SerializedName("CTA")
                                           val cta: CTA? = null,
                                           @SerializedName("HasNextPage")
                                           val hasNextPage: Boolean? = null) : Parcelable {
    /**
     * Sections are read as a flag, a count, then that many WidgetSection entries: the ints 1, 2
     * are followed by two sections, while a lone 0 gives null. A flag of 1 with count 0 gives an
     * empty list, so empty and null stay distinct.
     */
    constructor(source: Parcel) : this(
            source.readInt().takeIf { it != 0 }?.run {
                ArrayList<WidgetSection>().apply {
                    source.readInt().also { array ->
                        (0 until array).forEach { _ ->
                            add(WidgetSection.CREATOR.createFromParcel(source))
                        }
                    }
                }
            }, source.readInt().takeIf { it != 0 }?.run { QuickLinksToolbarData.CREATOR.createFromParcel(source) },
            source.readParcelable<CTA?>(QuickLinksSectionDetailResponse::class.java.classLoader),
            source.readInt().takeIf { it != 0 }?.run { source.readInt() != 0 })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeInt(if (sections == null) 0 else 1)
        sections?.run {
            writeInt(size)
            forEach {
                it.writeToParcel(dest, flags)
            }
        }
        writeInt(if (toolbarData == null) 0 else 1)
        toolbarData?.run {
            writeToParcel(dest, flags)
        }
        writeParcelable(cta, flags)
        // When present, hasNextPage takes two ints, the flag 1 and then its value: true is written
        // as 1, 1, false as 1, 0 and null as a lone 0.
        writeInt(if (hasNextPage == null) 0 else 1)
        hasNextPage?.run {
            // takeIf keeps true and turns false into null, so this writes 1 or 0; the constructor
            // turns it back with readInt() != 0.
            writeInt(takeIf { this }?.run { 1 } ?: 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickLinksSectionDetailResponse> = object : Parcelable.Creator<QuickLinksSectionDetailResponse> {
            override fun createFromParcel(source: Parcel): QuickLinksSectionDetailResponse = QuickLinksSectionDetailResponse(source)
            override fun newArray(size: Int): Array<QuickLinksSectionDetailResponse?> = arrayOfNulls(size)
        }
    }
}
