/*
 * Carries the Gson-parsed name, banner texts, banner images and search query of an offer, and
 * moves them through a Parcel as seven strings. writeToParcel and createFromParcel use the same
 * field order, and that order is the only thing telling the reader which string is which.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyreTraOffer(
    @SerializedName("name") private val name: String? = null,
    @SerializedName("bannerHeading") private val bannerHeading: String? = null,
    @SerializedName("bannerSubHeading") private val bannerSubHeading: String? = null,
    @SerializedName("bannerRightString") private val bannerRightString: String? = null,
    @SerializedName("bannerBgImage") private val bannerBgImage: String? = null,
    @SerializedName("bannerBgIcon") private val bannerIconImage: String? = null,
    @SerializedName("searchQuery") private val searchQuery: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SyreTraOffer> {
        override fun createFromParcel(parcel: Parcel) = SyreTraOffer(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SyreTraOffer?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Strings carry their own null marker in the Parcel, so unlike the nullable ints in
     * Suggestions no presence flags are written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(bannerHeading)
        parcel.writeString(bannerSubHeading)
        parcel.writeString(bannerRightString)
        parcel.writeString(bannerBgImage)
        parcel.writeString(bannerIconImage)
        parcel.writeString(searchQuery)
    }
}
