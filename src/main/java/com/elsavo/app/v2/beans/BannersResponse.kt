/*
 * Carries banner data that Gson parses from the JSON keys named in its annotations, and lets it
 * pass between Android components as a Parcelable. writeToParcel flattens the four fields in
 * declaration order, and the Parcel constructor (reached through CREATOR) reads them back in that
 * same order, so both sides must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannersResponse(
    @field:SerializedName("Banners")
    val banners: List<Banner>?,

    @field:SerializedName("ExigencyBanners")
    val exigencyBanners: List<Banner>?,

    @field:SerializedName("AutoScrollTimeDurationInMs")
    val autoScrollTimeDurationInMs: Long? = null,

    @SerializedName("ExpressBanner")
    val expressBanner: AppModePopupData? = null
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag; lists also carry their size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Banner.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Banner.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else AppModePopupData.CREATOR.createFromParcel(parcel)
    )

    /**
     * A null field is written as a lone 0; otherwise a 1 is followed by the payload. Two banners
     * give 1, 2, then both Banner bodies; an empty list gives 1, 0 and reads back as an empty
     * list, not as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (banners == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(banners.size)
            for (banner in banners) banner.writeToParcel(parcel, flags)
        }
        if (exigencyBanners == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(exigencyBanners.size)
            for (banner in exigencyBanners) banner.writeToParcel(parcel, flags)
        }
        if (autoScrollTimeDurationInMs == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(autoScrollTimeDurationInMs)
        }
        if (expressBanner == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            expressBanner.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework calls this to unparcel; newArray returns an all-null array of the requested
     * size.
     */
    companion object CREATOR : Parcelable.Creator<BannersResponse> {
        override fun createFromParcel(parcel: Parcel): BannersResponse {
            return BannersResponse(parcel)
        }

        override fun newArray(size: Int): Array<BannersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
