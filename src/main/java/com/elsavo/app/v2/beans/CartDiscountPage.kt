/*
 * Holds the cart discount page content that Gson fills from JSON and passes between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must visit the fifteen
 * constructor fields in the same order, because a Parcel has no field names and a reader that
 * drifts by one value misreads everything after it. Strings and CTAs encode null themselves. The
 * Progress, GradientPOJO, Int, popup and banner list values are each preceded by an int flag, 0
 * for null and 1 for present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class CartDiscountPage(

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("SubHeading")
    val subHeading: String? = null,

    @SerializedName("HeadingCTA")
    val headingCTA: CTA? = null,

    @SerializedName("SubHeadingCTA")
    val subHeadingCTA: CTA? = null,

    @SerializedName("ProgressConfig")
    val progressConfig: Progress? = null,

    @SerializedName("GradientConfig")
    val gradientConfig: GradientPOJO? = null,

    @SerializedName("Image")
    val image: String? = null,

    @SerializedName("ActiveBannerIndex")
    val activeBannerIndex : Int? = null,

    @SerializedName("SuccessMediaUrl")
    val successMediaUrl : String? = null,

    @SerializedName("SuccessPopUp")
    val successPopUp: PopupStatusActionData? = null,

    @SerializedName("BannerData")
    val bannerDataList: List<HomeBannerData>? = null,

    @SerializedName("Type")
    val type : String? = null,

    @SerializedName("OfferTitle")
    val offerTitle : String? = null,

    @SerializedName("OfferTitleSecondaryCta")
    val offerTitleSecondaryCta : CTA? = null,

    @SerializedName("OfferTitleMediaUrl")
    val offerTitleMediaUrl : String? = null,

    ) : Parcelable {

    /** The listing's names for offerTitle, bannerDataList, type and activeBannerIndex. */
    val title: String? get() = offerTitle
    /**
     * These getters only read constructor fields, so they are never written to the parcel and take
     * no part in the data class equals, hashCode or copy.
     */
    val banners: List<HomeBannerData>? get() = bannerDataList
    val bannerType: String? get() = type
    val selectedIndex: Int? get() = activeBannerIndex

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, reading strictly in its order.
     * The CTA fields come back through readParcelable with this class's loader, which yields null
     * where writeParcelable stored null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CartDiscountPage::class.java.classLoader),
        parcel.readParcelable(CartDiscountPage::class.java.classLoader),
        parcel.readInt().let {
            // A 0 flag means progressConfig was null and nothing more was written for it;
            // otherwise its fields follow and Progress.CREATOR reads them.
            if (it == 0) null else Progress.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else GradientPOJO.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt().let {
            // The index needs its own flag because a bare int cannot hold null: index 2 is written
            // as the ints 1 then 2, while null is the single int 0.
            if (it == 0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else PopupStatusActionData.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else {
                // After a 1 flag come the list size and then that many banner records, so three
                // banners read as 1, 3 and three records. An empty list was written as 1, 0 and
                // comes back empty, not null.
                val size = parcel.readInt()
                val list = ArrayList<HomeBannerData>(size)
                for (i in 0 until size) {
                    list.add(HomeBannerData.CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CartDiscountPage::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeParcelable(headingCTA, flags)
        parcel.writeParcelable(subHeadingCTA, flags)
        // Each flag is written just before its payload, matching the reads in the parcel
        // constructor.
        parcel.writeInt(if (progressConfig == null) 0 else 1)
        progressConfig?.writeToParcel(parcel, flags)
        parcel.writeInt(if (gradientConfig == null) 0 else 1)
        gradientConfig?.writeToParcel(parcel, flags)
        parcel.writeString(image)
        parcel.writeInt(if (activeBannerIndex == null) 0 else 1)
        activeBannerIndex?.let { parcel.writeInt(it) }
        parcel.writeString(successMediaUrl)
        parcel.writeInt(if (successPopUp == null) 0 else 1)
        successPopUp?.writeToParcel(parcel, flags)
        parcel.writeInt(if (bannerDataList == null) 0 else 1)
        bannerDataList?.let {
            parcel.writeInt(it.size)
            for (bannerData in it) {
                bannerData.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(type)
        parcel.writeString(offerTitle)
        parcel.writeParcelable(offerTitleSecondaryCta, flags)
        parcel.writeString(offerTitleMediaUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is the static field Android looks up to rebuild this Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<CartDiscountPage> {
        override fun createFromParcel(parcel: Parcel) = CartDiscountPage(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CartDiscountPage>(size)
    }
}
