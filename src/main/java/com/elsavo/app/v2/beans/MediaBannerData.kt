/*
 * Holds one media banner, mapped by Gson from the JSON keys in its SerializedName annotations, and
 * lets it pass between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so any change
 * to one side must be mirrored in the other. Nullable Int, Boolean and nested-object fields are
 * preceded by a 0/1 presence flag. The two JsonElement fields travel as JSON text and are parsed
 * again on read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class MediaBannerData(
    @SerializedName("Image") val image: String? = null,
    @SerializedName("ActionType") val actionType: String? = null,
    @SerializedName("ActionData") val actionData: JsonElement? = null,
    @SerializedName("TrackingParams") val trackingParams: JsonElement? = null,
    @SerializedName("CommercialName") val commercialName: String?,
    @SerializedName("Id") val bannerId: Int?,
    @SerializedName("VideoUrl") val videoUrl: String?,
    @SerializedName("ImageRatio") val imageRatio: String?,
    @SerializedName("VideoThumbnailUrl")  val videoThumbnailUrl: String?,
    @SerializedName("VideoTrackingParams") val videoTrackingParams: VideoTrackingParams? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null,
    @SerializedName("BackgroundImage") val backgroundImage: String? = null,
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("SubHeading") val subheading: String? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("IsMuted") var isVideoMuted: Boolean? = null
) : Parcelable {
    /**
     * Every read here matches a write in writeToParcel, in order, and shifting one would shift
     * every later field. For the flagged fields the first readInt is the flag, and a nonzero flag
     * takes one more value. For example, 1 then 42 gives bannerId 42, while a lone 0 gives null
     * and the next read is videoUrl.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else VideoTrackingParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(MediaBannerData::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(actionType)
        // Gson's JsonElement is not Parcelable, so it is sent as its JSON text. A null element
        // stays a null string, and the constructor then skips JsonParser.parseString.
        dest.writeString(actionData?.toString())
        dest.writeString(trackingParams?.toString())
        dest.writeString(commercialName)
        // A flag of 0 means null, and a flag of 1 is followed by the value. This is the order the
        // constructor's conditional readInt expects.
        if (bannerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bannerId)
        }
        dest.writeString(videoUrl)
        dest.writeString(imageRatio)
        dest.writeString(videoThumbnailUrl)
        // The nested object writes its own fields straight into this parcel after the flag, with
        // no class name. That is why the constructor rebuilds it through
        // VideoTrackingParams.CREATOR directly.
        if (videoTrackingParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            videoTrackingParams.writeToParcel(dest, flags)
        }
        if (impressionTrackingData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            impressionTrackingData.writeToParcel(dest, flags)
        }
        dest.writeString(backgroundImage)
        dest.writeString(heading)
        dest.writeString(subheading)
        // writeParcelable stores the class name along with the contents, and it handles null
        // itself. This is why action needs no flag, unlike the other nested fields.
        dest.writeParcelable(action, flags)
        if (isVideoMuted == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // This gives three states: a lone 0 for null, 1 then 1 for true, and 1 then 0 for
            // false.
            dest.writeInt(if (isVideoMuted!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static field named CREATOR to rebuild instances from a parcel, and naming
     * the companion object gives it that field.
     */
    companion object CREATOR : Parcelable.Creator<MediaBannerData> {
        override fun createFromParcel(parcel: Parcel): MediaBannerData {
            return MediaBannerData(parcel)
        }

        override fun newArray(size: Int): Array<MediaBannerData?> {
            return arrayOfNulls(size)
        }
    }

}
