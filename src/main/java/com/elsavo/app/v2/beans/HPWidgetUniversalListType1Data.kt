/*
 * Holds the configuration of a universal list widget, filled from JSON through the SerializedName
 * keys and passed between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must change together. Adding, removing or reordering a field in only one of them shifts every
 * later read. Nested parcelables and lists are prefixed with an int presence flag, while the
 * Serializable-typed fields go through writeSerializable/readSerializable, which handle null
 * themselves.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.data.media.Media

/**
 * Every property is nullable with a null default, so the parcel format has to encode absence for
 * each one, either through a presence flag or through the Serializable path.
 */
data class HPWidgetUniversalListType1Data(
    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("LayoutConfig")
    val layoutConfig: LayoutConfig? = null,
    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null,
    @SerializedName("Spans")
    val spans: List<Span>? = null,
    @SerializedName("HeaderMedia")
    val headerMedia: Media? = null,
    @SerializedName("TextCTA")
    val textCta: HPTextData? = null,
    @SerializedName("ContentWrapCTA")
    val contentWrapCTA: Boolean? = null,
    @SerializedName("TagData")
    val tagData: HPTextData? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("Border")
    val border: HPBorderData? = null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,
    @SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams? = null,
    @SerializedName("RvPaddingConfig")
    val rvPaddingConfig: MarginsParams? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
): Parcelable {
    /**
     * Each argument consumes its bytes from the parcel's current position, so the order of these
     * arguments is the wire format and must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // A nonzero flag means writeToParcel wrote 1 and then the LayoutConfig body inline,
            // while zero means nothing else follows for this field.
            if(it != 0)
                LayoutConfig.CREATOR.createFromParcel(parcel)
            else null
        },
        parcel.readInt().let {
            if(it == 0) null
            else {
                // The size is present only after a nonzero flag, so an empty list round-trips as
                // flag 1 and size 0 and comes back as an empty list, not null.
                val size = parcel.readInt()
                val items = ArrayList<WidgetSection>(size)
                repeat(size) {
                    items.add(WidgetSection.createFromParcel(parcel))
                }
                items
            }
        },
        parcel.readInt().let {
            if(it == 0)
                null
            else {
                val size = parcel.readInt()
                val items = ArrayList<Span>(size)
                repeat(size) {
                    items.add(Span.CREATOR.createFromParcel(parcel))
                }
                items
            }
        },
        parcel.readSerializable() as Media?,
        parcel.readSerializable() as HPTextData?,
        parcel.readInt().let {
            // Boolean? takes two ints, a presence flag and then 1 or 0 for the value: false is
            // written as 1, 0 and read back as false, while null is the single int 0.
            if(it == 0)
                null
            else
                parcel.readInt() != 0
        },
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as ColorData?,
        parcel.readInt().let {
            // The presence checks here use == 0, and LayoutConfig uses != 0; both treat the 1
            // written by writeToParcel as present.
            if(it == 0) null
            else HPBorderData.createFromParcel(parcel)
        },
        parcel.readInt().let {
            // The three MarginsParams fields are read as margin, padding, then RecyclerView
            // padding, matching writeToParcel; since they share a type, swapping two would
            // silently exchange their values instead of failing.
            if(it == 0) null
            else MarginsParams.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if(it == 0) null
            else MarginsParams.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if(it == 0) null
            else MarginsParams.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if(it == 0) null
            else ImpressionTrackingData.createFromParcel(parcel)
        }
    )

    /**
     * Nested objects are written inline through their own writeToParcel, so their formats become
     * part of this one, and any change to them changes what the constructor here must read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        if(layoutConfig == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            layoutConfig.writeToParcel(parcel, flags)
        }
        if(sections == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size follows the flag so the reader knows how many WidgetSection bodies to
            // consume before moving on to spans.
            parcel.writeInt(sections.size)
            sections.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if(spans == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(spans.size)
            spans.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeSerializable(headerMedia)
        parcel.writeSerializable(textCta)
        if(contentWrapCTA == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // This second int carries the value, and it is written only when the field is present.
            parcel.writeInt(if (contentWrapCTA) 1 else 0)
        }
        parcel.writeSerializable(tagData)
        parcel.writeSerializable(bgColor)
        // The flag check is written the other way round here, but the bytes are the same: 1 plus
        // the body, or a lone 0.
        if(border != null) {
            parcel.writeInt(1)
            border.writeToParcel(parcel, flags)
        }else parcel.writeInt(0)
        if(marginConfig != null) {
            parcel.writeInt(1)
            marginConfig.writeToParcel(parcel, flags)
        }else parcel.writeInt(0)
        if(paddingConfig != null) {
            parcel.writeInt(1)
            paddingConfig.writeToParcel(parcel, flags)
        }else parcel.writeInt(0)
        if(rvPaddingConfig != null) {
            parcel.writeInt(1)
            rvPaddingConfig.writeToParcel(parcel, flags)
        }else parcel.writeInt(0)
        if(impressionTrackingData == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, reporting no special content such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Parcelable framework can find it, and newArray
     * supplies null-filled arrays for typed array reads.
     */
    companion object CREATOR : Parcelable.Creator<HPWidgetUniversalListType1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetUniversalListType1Data {
            return HPWidgetUniversalListType1Data(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetUniversalListType1Data?> {
            return arrayOfNulls(size)
        }
    }

}
