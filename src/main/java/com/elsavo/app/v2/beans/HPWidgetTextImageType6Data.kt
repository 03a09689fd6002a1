/*
 * Holds the content of a text-and-image widget and carries it across Android Parcels. Gson fills
 * most fields from the JSON keys in the @SerializedName annotations, while leftMediaData and
 * titleLeftMediaData have no key and are set in code. writeToParcel writes the fields in a fixed
 * order and CREATOR.createFromParcel reads them back in that same order, so any field added,
 * removed or moved must change in both places. Several nullable values are written with a leading
 * int marker, 0 for null and 1 for present, followed by their own data only when present.
 */
package com.elsavo.app.v2.beans

import kotlinx.parcelize.parcelableCreator

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPIconData
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.data.media.Media

/**
 * Every property defaults to null, so a JSON object missing any key still builds an instance. The
 * var properties can be changed after parsing, and data class equality and copy cover all of them.
 */
data class HPWidgetTextImageType6Data(
    @SerializedName("WidgetId") val widgetId: String? = null,
    @SerializedName("MediaData") val mediaData: Media? = null,
    @SerializedName("LeftIcon") val leftIcon: HPIconData? = null,
    @SerializedName("RightIcon") val rightIcon: HPIconData? = null,
    @SerializedName("ImageUrls") val imageUrls: List<String>? = null,
    @SerializedName("ToolTipData") val tooltipData: GenericTooltipData? = null,
    @SerializedName("Title") var title: HPTextData? = null,
    @SerializedName("TitleMediaData") var titleMediaData: Media? = null,
    @SerializedName("Subtitle") var subtitle: HPTextData? = null,
    @SerializedName("Subtitle2") var subtitle2: HPTextData? = null,
    @SerializedName("TextCTA") var textCTA: HPTextData? = null,
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("Gradient") var gradient: GradientColorData? = null,
    @SerializedName("BorderData") val borderData: HPBorderData? = null,
    @SerializedName("RadiusParams") val radiusParams: RadiusParams? = null,
    @SerializedName("PaddingConfig") val paddingConfig: MarginsParams? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("BottomSeparator") val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("ShouldWrapTooltip") val shouldWrapTooltip: Boolean? = null,
    @SerializedName("ImagesData") val images: List<ImageData>? = null,
    @SerializedName("MarginConfig") val marginConfig: MarginsParams? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null,
    var leftMediaData: ImageInfo? = null,
    var titleLeftMediaData: ImageInfo? = null,
) : Parcelable {

    // Returns 0, meaning the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the read order in createFromParcel; a mismatch makes later reads
    // pick up the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(widgetId)
            writeSerializable(mediaData)
            writeSerializable(leftIcon)
            writeSerializable(rightIcon)
            writeStringList(imageUrls)
            // The 0/1 marker tells createFromParcel whether to call GenericTooltipData.CREATOR;
            // without it a null could not be told apart from present data.
            if (tooltipData == null) writeInt(0)
            else {
                writeInt(1)
                tooltipData.writeToParcel(this, flags)
            }
            writeSerializable(title)
            writeSerializable(titleMediaData)
            writeSerializable(subtitle)
            writeSerializable(subtitle2)
            writeSerializable(textCTA)
            writeSerializable(bgColor)
            writeSerializable(gradient)
            if (borderData == null) writeInt(0)
            else {
                writeInt(1)
                borderData.writeToParcel(this, flags)
            }
            if (radiusParams == null) writeInt(0)
            else {
                writeInt(1)
                radiusParams.writeToParcel(this, flags)
            }
            if (paddingConfig == null) writeInt(0)
            else {
                writeInt(1)
                paddingConfig.writeToParcel(this, flags)
            }
            // writeParcelable records the class name, which is why the reader passes this class's
            // ClassLoader to readParcelable.
            writeParcelable(action, flags)
            writeSerializable(bottomSeparator)
            // Three states need two ints: null writes 0; true writes 1 then 1; false writes 1 then
            // 0.
            if (shouldWrapTooltip == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (shouldWrapTooltip) 1 else 0)
            }

            // Layout is marker, count, then each item; for three images it writes 1, 3 and then
            // three serialized ImageData values.
            if (images == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(images.size)
                // Items go out one at a time, so the reader must loop exactly images.size times.
                images.forEach { writeSerializable(it) }
            }

            if (marginConfig == null) writeInt(0)
            else {
                writeInt(1)
                marginConfig.writeToParcel(this, flags)
            }

            // for impression data tracking
            if (impressionTrackingData == null) writeInt(0)
            else {
                writeInt(1)
                impressionTrackingData.writeToParcel(this, flags)
            }

            // for default left media data
            if (leftMediaData == null) writeInt(0)
            else {
                writeInt(1)
                // The !! is needed because a var property cannot be smart-cast after its null
                // check; the check just above means it is non-null here.
                leftMediaData!!.writeToParcel(this, flags)
            }
            // for title left media data
            if (titleLeftMediaData == null) writeInt(0)
            else {
                writeInt(1)
                titleLeftMediaData!!.writeToParcel(this, flags)
            }
        }

    }

    // Android finds this companion by its CREATOR name to rebuild instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType6Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType6Data {
            with(parcel) {
                // Named arguments are evaluated in the order written, and that order is what keeps
                // the reads matched to the writes in writeToParcel.
                return HPWidgetTextImageType6Data(
                    widgetId = readString(),
                    mediaData = readSerializable() as Media?,
                    leftIcon = readSerializable() as HPIconData?,
                    rightIcon = readSerializable() as HPIconData?,
                    imageUrls = createStringArrayList(),
                    tooltipData = if (readInt() == 0) null else GenericTooltipData.CREATOR.createFromParcel(this),
                    title = readSerializable() as HPTextData?,
                    titleMediaData = readSerializable() as Media?,
                    subtitle = readSerializable() as HPTextData?,
                    subtitle2 = readSerializable() as HPTextData?,
                    textCTA = readSerializable() as HPTextData?,
                    bgColor = readSerializable() as ColorData?,
                    gradient = readSerializable() as GradientColorData?,
                    borderData = if (readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(this),
                    radiusParams = if (readInt() == 0) null else RadiusParams.CREATOR.createFromParcel(this),
                    paddingConfig = if (readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(this),
                    action = readParcelable(HPWidgetTextImageType6Data::class.java.classLoader),
                    bottomSeparator = readSerializable() as SnippetConfigSeparator?,
                    shouldWrapTooltip = if (readInt() == 0) null else readInt() != 0,
                    images = if (readInt() == 0) null else {
                        // A fresh ArrayList is built whenever the marker is 1, so an empty written
                        // list comes back as an empty list, not null.
                        val list = ArrayList<ImageData>()
                        // readInt() is evaluated once to set the range; a count of 0 gives the
                        // empty range 1..0 and no reads, while a count of 3 reads three items.
                        for (index in 1..readInt()) {
                            // Each element is cast to the non-null ImageData type, matching how
                            // each item was written in writeToParcel.
                            list.add(readSerializable() as ImageData)
                        }
                        list
                    },
                    marginConfig = if (readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(this),
                    impressionTrackingData = if (readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(
                        this
                    ),
                    leftMediaData = if (readInt() == 0) null else parcelableCreator<ImageInfo>().createFromParcel(this),
                    titleLeftMediaData = if (readInt() == 0) null else parcelableCreator<ImageInfo>().createFromParcel(
                        this
                    ),
                )
            }
        }

        /**
         * Returns an array of the requested size filled with nulls, which Parcel uses when reading
         * typed arrays of this class.
         */
        override fun newArray(size: Int): Array<HPWidgetTextImageType6Data?> {
            return arrayOfNulls(size)
        }
    }
}
