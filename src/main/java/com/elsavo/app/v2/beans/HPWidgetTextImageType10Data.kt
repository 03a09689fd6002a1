/*
 * Carries the content of one widget variant: media, three text lines, images, colors, spacing,
 * CTAs, tooltip, action and tracking data. Gson fills it from the listed JSON keys, and it moves
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor are a
 * matched pair, with each field written and read at the same position. Serializable types are
 * written directly, and most Parcelable fields are preceded by a 0/1 presence flag. Adding or
 * reordering a field means changing both sides the same way. Only leftMediaData is a var, and it
 * carries no SerializedName key.
 */
package com.elsavo.app.v2.beans

import kotlinx.parcelize.parcelableCreator

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.data.media.Media

data class HPWidgetTextImageType10Data(
    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("MediaData")
    val media:Media? = null,
    @SerializedName("Title")
    val title: HPTextData? = null,
    @SerializedName("Subtitle")
    val subtitle: HPTextData? = null,
    @SerializedName("Subtitle2")
    val subtitle2: HPTextData? = null,
    @SerializedName("Images")
    val images:List<ImageData>? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("Border")
    val borderData: HPBorderData? = null,
    @SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams? = null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,
    @SerializedName("BottomSeparator")
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("PrimaryCTA")
    val primaryCTA: HPTextData? = null,
    @SerializedName("SecondaryCTA")
    val secondaryCTA: HPTextData? = null,
    @SerializedName("RadiusParams")
    val radiusParams:RadiusParams? = null,
    @SerializedName("ToolTipData")
    val tooltipData: GenericTooltipData? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,
    var leftMediaData:ImageInfo? = null
):Parcelable{
    /**
     * Rebuilds the object field by field in the order writeToParcel uses. Each flagged slot reads
     * its int first, and a 0 means nothing else was written for that field.
     */
    constructor(parcel:Parcel):this(
        parcel.readString(),
        parcel.readSerializable() as Media?,
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as HPTextData?,
        parcel.readInt().let {
            if(it == 0) null
            else parcel.run {
                // After a nonzero flag, the list length follows and then that many Serializable
                // images. For example, flag 1, size 2, image, image gives a two-item list, while
                // flag 0 gives null rather than an empty list.
                val size = readInt()
                // The suppression covers casting the ArrayList of nullable elements to the
                // declared List<ImageData> type.
                @Suppress("UNCHECKED_CAST")
                (ArrayList<ImageData?>(size).apply {
                    for (i in 0 until size) add(parcel.readSerializable() as ImageData?)
                } as List<ImageData>)
            }
        },
        parcel.readSerializable() as ColorData?,
        parcel.readInt().let {if(it == 0)null else HPBorderData.CREATOR.createFromParcel(parcel)},
        parcel.readInt().let {if(it == 0)null else MarginsParams.CREATOR.createFromParcel(parcel)},
        parcel.readInt().let {if(it == 0)null else MarginsParams.CREATOR.createFromParcel(parcel)},
        parcel.readSerializable() as SnippetConfigSeparator?,
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as HPTextData?,
        parcel.readInt().let {if(it == 0)null else RadiusParams.CREATOR.createFromParcel(parcel)},
        parcel.readInt().let {if(it == 0)null else GenericTooltipData.CREATOR.createFromParcel(parcel)},
        parcel.readParcelable<CTAAction?>(HPWidgetTextImageType10Data::class.java.classLoader),
        parcel.readInt().let {if(it == 0)null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)},
        parcel.readInt().let {if(it == 0)null else parcelableCreator<ImageInfo>().createFromParcel(parcel)}

    )

    override fun describeContents() = 0

    /**
     * Android looks up the Parcelable.Creator by the name CREATOR. newArray returns an array of
     * nulls for the framework to fill.
     */
    companion object CREATOR:Parcelable.Creator<HPWidgetTextImageType10Data>{
        override fun createFromParcel(parcel:Parcel) = HPWidgetTextImageType10Data(parcel)

        override fun newArray(size: Int): Array<HPWidgetTextImageType10Data?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so widgetId needs no presence flag.
        dest.writeString(widgetId)
        dest.writeSerializable(media)
        dest.writeSerializable(title)
        dest.writeSerializable(subtitle)
        dest.writeSerializable(subtitle2)
        // A leading 0/1 marks whether a nullable value follows
        if(images == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            // The size is written before the items so the reader knows how many Serializable
            // entries to consume.
            dest.writeInt(images.size)
            images.forEach {
                dest.writeSerializable(it)
            }
        }
        dest.writeSerializable(bgColor)
        if(borderData == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            borderData.writeToParcel(dest,flags)
        }
        if(paddingConfig == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            paddingConfig.writeToParcel(dest,flags)
        }
        if(marginConfig == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            marginConfig.writeToParcel(dest,flags)
        }
        dest.writeSerializable(bottomSeparator)
        dest.writeSerializable(primaryCTA)
        dest.writeSerializable(secondaryCTA)
        if(radiusParams == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            radiusParams.writeToParcel(dest,flags)
        }
        if(tooltipData == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            tooltipData.writeToParcel(dest,flags)
        }
        // writeParcelable records its own null marker and class name, so the reader uses
        // readParcelable with this class's loader instead of a 0/1 flag.
        dest.writeParcelable(action,flags)
        if(impressionTrackingData == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            impressionTrackingData.writeToParcel(dest,flags)
        }
        if(leftMediaData == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            // Because leftMediaData is a var, it cannot be smart-cast after the null check, hence
            // the !!. The reader rebuilds it through parcelableCreator<ImageInfo>().
            leftMediaData!!.writeToParcel(dest,flags)
        }
    }
}
