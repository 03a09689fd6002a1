/*
 * Carries a categories-page response that Gson fills from JSON, and moves it through an Android
 * Parcel. writeToParcel writes the fields in declaration order, and createFromParcel reads them
 * back in that same order. Adding, removing or reordering a field therefore means changing both
 * together. Nested beans, lists and nullable Booleans go behind an int presence flag, while
 * Strings and the two CTA values rely on Parcel's own null handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * Gson fills categories from either a Categories key or an Entities key in the JSON.
 */
data class CategoriesResponseV2(
    @SerializedName(value = "Categories", alternate = ["Entities"])
    val categories: List<CategoryV2>? = null,

    @SerializedName("AppModeInfo")
    val appModeInfo: AppModeInfo? = null,

    @SerializedName("SwitchCategoriesCTA")
    val switchCategoriesCTA: CTA? = null,

    @SerializedName("HideSideMenu")
    val hideSideMenu: Boolean? = null,

    @SerializedName("EmptyState")
    val listingEmptyState: ListingEmptyState? = null,
    @SerializedName("CommunicationsSource") val communicationsSource: String? = null,
    @SerializedName("EntityType") val entityType: String? = null,
    @SerializedName("SearchHeader")
    val searchHeader: SearchHeaderData? = null,
    @SerializedName("ToolbarSubHeading")
    val toolbarSubHeading: String? = null,
    @SerializedName("PageType") val pageType: String? = null,
    @SerializedName("CTA") val cta: CTA? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("HideHeader") val hideHeader: Boolean? = null,
    @SerializedName("TrackingId") val trackingId: String? = null,
) : Parcelable {
    /** The listing's name for listingEmptyState. */
    val emptyState: ListingEmptyState? get() = listingEmptyState

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, two categories write 1, then 2, then each CategoryV2's own fields; a null
        // list writes only 0.
        if (categories == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeInt(categories.size)
            categories.forEach { it.writeToParcel(dest, flags) }
        }
        if (appModeInfo == null) dest.writeInt(0) else {
            dest.writeInt(1); appModeInfo.writeToParcel(dest, flags)
        }
        // writeParcelable records the value's class along with its contents, or a null marker.
        // readParcelable below needs a class loader to rebuild it.
        dest.writeParcelable(switchCategoriesCTA, flags)
        // A nullable Boolean takes two ints when present: true writes 1, 1 and false writes 1, 0.
        // Null writes a lone 0, so all three states survive the round trip.
        if (hideSideMenu == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeInt(if (hideSideMenu) 1 else 0)
        }
        if (listingEmptyState == null) dest.writeInt(0) else {
            dest.writeInt(1); listingEmptyState.writeToParcel(dest, flags)
        }
        // writeString accepts null and readString returns it, so no presence flag is written here.
        dest.writeString(communicationsSource)
        dest.writeString(entityType)
        if (searchHeader == null) dest.writeInt(0) else {
            dest.writeInt(1); searchHeader.writeToParcel(dest, flags)
        }
        dest.writeString(toolbarSubHeading)
        dest.writeString(pageType)
        dest.writeParcelable(cta, flags)
        dest.writeString(title)
        if (hideHeader == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeInt(if (hideHeader) 1 else 0)
        }
        dest.writeString(trackingId)
    }

companion object CREATOR : Parcelable.Creator<CategoriesResponseV2> {
    /**
     * Each argument reads from where the previous one stopped, so reading one field out of order
     * would shift every read after it.
     */
    override fun createFromParcel(parcel: Parcel) = CategoriesResponseV2(
        categories = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
            ArrayList<CategoryV2>(count).apply {
                repeat(count) { add(CategoryV2.CREATOR.createFromParcel(parcel)) }
            }
        },
        appModeInfo = if (parcel.readInt() == 0) null else AppModeInfo.CREATOR.createFromParcel(parcel),
        switchCategoriesCTA = parcel.readParcelable(CategoriesResponseV2::class.java.classLoader),
        hideSideMenu = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        listingEmptyState = if (parcel.readInt() == 0) null else ListingEmptyState.CREATOR.createFromParcel(
            parcel
        ),
        communicationsSource = parcel.readString(),
        entityType = parcel.readString(),
        searchHeader = if (parcel.readInt() == 0) null else SearchHeaderData.CREATOR.createFromParcel(
            parcel
        ),
        toolbarSubHeading = parcel.readString(),
        pageType = parcel.readString(),
        cta = parcel.readParcelable(CategoriesResponseV2::class.java.classLoader),
        title = parcel.readString(),
        hideHeader = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        trackingId = parcel.readString()

        )

    /**
     * Returns an array of null slots, which the Parcelable framework uses when it builds arrays of
     * this type.
     */
    override fun newArray(size: Int) = arrayOfNulls<CategoriesResponseV2>(size)
}
}
