/*
 * Describes one subcategory as returned in JSON, with its banners, search and filter queries,
 * action, bottom call to action, rails, tracking data and endpoints, and carries it between
 * Android components in a Parcel. The Parcel constructor reads the fourteen fields in exactly the
 * order writeToParcel writes them, so any field that is added, removed or reordered must be
 * changed in both. The id and the nullable objects carry a 0/1 presence flag, strings rely on the
 * parcel's own null handling, and the two CTA fields are written with their class name so that
 * readParcelable can rebuild them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction

data class SubCategoryV2(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Banner")
    val banner: Banner? = null,
    @SerializedName("SavingsBanner")
    val savingsBanner: SyreTraOffer? = null,
    @SerializedName("SearchQuery")
    val searchQuery: String? = null,
    @SerializedName("FilterQuery")
    val filterQuery: String? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("BottomCTA")
    val bottomCTA: CTA? = null,
    @SerializedName("Source")
    val source: String? = null,
    @SerializedName("Rails")
    val rails: List<RailMeta>? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,
    @SerializedName("ProductsEndpoint")
    val productsEndpoint: String? = null,
    @SerializedName("FiltersEndpoint")
    val filtersEndpoint: String? = null

) : Parcelable {
    /** The listing's names for source and bottomCTA. */
    val sourceName: String? get() = source
    val cta: CTA? get() = bottomCTA

    /**
     * A presence flag of 0 makes the value null without reading a payload. For id, a flag of 1 is
     * followed by the Int itself, so an id of 0 stays distinct from a missing one.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SyreTraOffer.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SubCategoryV2::class.java.classLoader),
        parcel.readParcelable(SubCategoryV2::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { RailMeta.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Lists the fields for logging, but productsEndpoint and filtersEndpoint are not included.
     */
    override fun toString(): String {
        return "SubCategoryV2(id=$id, name=$name, banner=$banner, savingBanner=$savingsBanner, searchQuery=$searchQuery, filterQuery=$filterQuery, action=$action, bottomCTA=$bottomCTA, source=$source, rails=$rails, image=$imagePath, impressionTrackingData=$impressionTrackingData)"
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        if (savingsBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            savingsBanner.writeToParcel(parcel, flags)
        }
        parcel.writeString(searchQuery)
        parcel.writeString(filterQuery)
        // For a null action or bottomCTA, writeParcelable writes a null marker, which
        // readParcelable turns back into null.
        parcel.writeParcelable(action, flags)
        parcel.writeParcelable(bottomCTA, flags)
        parcel.writeString(source)
        if (rails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rails.size)
            for (rail in rails) {
                rail.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(imagePath)
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
        parcel.writeString(productsEndpoint)
        parcel.writeString(filtersEndpoint)
    }

    companion object CREATOR : Parcelable.Creator<SubCategoryV2> {
        override fun createFromParcel(parcel: Parcel): SubCategoryV2 {
            return SubCategoryV2(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoryV2?> {
            return arrayOfNulls(size)
        }
    }

}
