/*
 * Describes a type-8 homepage widget: a left image, a heading and sub-heading, media, a text call
 * to action, tracking data, a bottom container and layout margins. The data is read from JSON via
 * Gson keys and passed between components as a Parcelable. writeToParcel first sends the id and
 * five serializable values, then each nested parcelable behind an int presence flag. The Parcel
 * constructor mirrors that order field for field, so adding or reordering a property means
 * changing both.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.media.Media

/**
 * The BottomContainerData key fills the bottomContainer property, so the JSON name and the Kotlin
 * name differ here; bottomCTAMarginConfig, marginConfig and paddingConfig share the MarginsParams
 * type and are told apart in the parcel only by position.
 */
data class HPWidgetTextImageType8Data(
    @field:SerializedName("WidgetId")
    val widgetId: String? = null,
    @field:SerializedName("LeftImage")
    val leftImage: ImageData? = null,
    @field:SerializedName("Heading")
    val heading: HPTextData? = null,
    @field:SerializedName("SubHeading")
    val subHeading: HPTextData? = null,
    @field:SerializedName("MediaData")
    val mediaData: Media? = null,
    @field:SerializedName("TextCTA")
    val textCTA: HPTextData? = null,
    @field:SerializedName("BottomCTAMarginConfig")
    val bottomCTAMarginConfig: MarginsParams? = null,
    @field:SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,
    @field:SerializedName("VideoTrackingParams")
    val videoTrackingParams: VideoTrackingParams? = null,
    @field:SerializedName("BottomContainerData")
    val bottomContainer: HPWidgetTextImageType8ContainerData? = null,
    @field:SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,
    @field:SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams? = null
): Parcelable {
    /**
     * The MarginsParams reads are identical, so position alone decides which property each fills:
     * bottomCTAMarginConfig comes first, then impression tracking, video tracking and the
     * container, then marginConfig and paddingConfig last.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as ImageData?,
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as HPTextData?,
        parcel.readSerializable() as Media?,
        parcel.readSerializable() as HPTextData?,
        if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VideoTrackingParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else HPWidgetTextImageType8ContainerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        // These values go through Java serialization, which writes null itself, so unlike the
        // nested parcelables below they carry no presence flag.
        parcel.writeSerializable(leftImage)
        parcel.writeSerializable(heading)
        parcel.writeSerializable(subHeading)
        parcel.writeSerializable(mediaData)
        parcel.writeSerializable(textCTA)
        // For example, with bottomCTAMarginConfig null and impressionTrackingData set, the parcel
        // receives 0, then 1 followed by the tracking data's own fields.
        if (bottomCTAMarginConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomCTAMarginConfig.writeToParcel(parcel, flags)
        }
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
        if (videoTrackingParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoTrackingParams.writeToParcel(parcel, flags)
        }
        if (bottomContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomContainer.writeToParcel(parcel, flags)
        }
        if (marginConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            marginConfig.writeToParcel(parcel, flags)
        }
        if (paddingConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paddingConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR rebuilds instances by delegating to the Parcel constructor; newArray only allocates
     * null slots for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType8Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType8Data {
            return HPWidgetTextImageType8Data(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetTextImageType8Data?> {
            return arrayOfNulls(size)
        }
    }
}
