/*
 * Gathers the optional banners, site-wide message and ordering flags of a communications payload
 * mapped by Gson, and flattens them into a Parcel. Each of the eight fields is written as an int
 * presence flag, 0 for null and 1 otherwise, followed when present by its value. The constructor
 * reads the fields back in the same order, so adding, removing or reordering a field means
 * changing both sides together.
 */
package com.elsavo.app.v2.beans

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommunicationsResponse(
    @SerializedName("Banner")
    val banner: HomeBannerData? = null,
    @SerializedName("SiteWideMessage")
    val siteWideMessage: HomeBannerData? = null,
    @SerializedName("IsOrderPlacementEnabled")
    val isOrderPlacementEnabled: Boolean? = null,
    @SerializedName("ShowOnCart")
    val showOnCart: Boolean? = null,
    @SerializedName("ImageBanner")
    val imageBanner: ImageBannerData? = null,
    @SerializedName("MediaBanner")
    val mediaBanner: MediaBannerData? = null,
    @SerializedName("ImageTextBanner")
    val imageTextBanner: MediaBannerData? = null,
    @SerializedName("CarouselBanner")
    val carouselBanner: CarouseBannerData? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each readInt consumes the flag of the next field
     * in write order. Reading one field out of place would misalign every field after it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HomeBannerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else HomeBannerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<ImageBannerData>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MediaBannerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MediaBannerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CarouseBannerData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        if (siteWideMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            siteWideMessage.writeToParcel(parcel, flags)
        }
        // A nullable Boolean takes one or two ints, a flag and then the value, so null, false and
        // true are written as 0; 1,0; and 1,1, and read back unchanged.
        if (isOrderPlacementEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOrderPlacementEnabled) 1 else 0)
        }
        if (showOnCart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showOnCart) 1 else 0)
        }
        if (imageBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageBanner.writeToParcel(parcel, flags)
        }
        if (mediaBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mediaBanner.writeToParcel(parcel, flags)
        }
        // imageTextBanner shares the MediaBannerData type with mediaBanner but is a separate slot,
        // and it must stay after mediaBanner on both sides.
        if (imageTextBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageTextBanner.writeToParcel(parcel, flags)
        }
        if (carouselBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            carouselBanner.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommunicationsResponse> {
        override fun createFromParcel(parcel: Parcel): CommunicationsResponse {
            return CommunicationsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CommunicationsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
