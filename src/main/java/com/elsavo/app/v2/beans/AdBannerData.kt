/*
 * Carries an ad banner's background media, volume-button flag, video and impression tracking, CTA
 * action, and top and bottom container data, filled by Gson and passed around as a Parcelable.
 * writeToParcel and the Parcel constructor list the fields in the same order. Each nested type
 * uses a matching write and read pair: Java serialization for the media, Parcelable with a class
 * loader for the action, and typed objects with the nested CREATOR for the rest.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.lib.data.media.Media

data class AdBannerData(
    @SerializedName("BgMedia") val bgMedia: Media? = null,
    @SerializedName("HideVolumeButton") val hideVolumeButton: Boolean? = null,
    @SerializedName("VideoTrackingParams") val videoTrackingParams: VideoTrackingParams? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("TopContainerData") val topContainerData: HPContainerData? = null,
    @SerializedName("BottomContainerData") val bottomContainerData: HPContainerData? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Media?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readTypedObject(VideoTrackingParams.CREATOR),
        parcel.readParcelable<CTAAction>(AdBannerData::class.java.classLoader),
        parcel.readTypedObject(HPContainerData.CREATOR),
        parcel.readTypedObject(HPContainerData.CREATOR),
        parcel.readTypedObject(ImpressionTrackingData.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // bgMedia travels by Java serialization, and the constructor casts readSerializable's
        // result back to Media?.
        parcel.writeSerializable(bgMedia)
        // Presence flag followed by the boolean as 0/1
        if (hideVolumeButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideVolumeButton) 1 else 0)
        }
        parcel.writeTypedObject(videoTrackingParams, flags)
        // writeParcelable records the concrete class name, so the reader passes a class loader to
        // resolve it. The other nested fields use writeTypedObject, which omits the name and
        // relies on the CREATOR supplied at read time.
        parcel.writeParcelable(action, flags)
        parcel.writeTypedObject(topContainerData, flags)
        parcel.writeTypedObject(bottomContainerData, flags)
        parcel.writeTypedObject(impressionTrackingData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdBannerData> {
        override fun createFromParcel(parcel: Parcel): AdBannerData {
            return AdBannerData(parcel)
        }

        override fun newArray(size: Int): Array<AdBannerData?> {
            return arrayOfNulls(size)
        }
    }
}
