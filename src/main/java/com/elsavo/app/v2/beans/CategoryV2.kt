/*
 * Holds a category that Gson builds from JSON, where the sub-category list may arrive under either
 * "SubCategories" or "SubEntities", and carries it between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because a Parcel is a flat stream with no field names. Nullable Int, Banner and list values get
 * a 0/1 presence flag. Strings rely on the null handling built into writeString and readString.
 * Banner and each SubCategoryV2 are written inline through their own writeToParcel and read back
 * by their own CREATORs, so those formats must stay in step with this one.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class CategoryV2(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("IconPath")
    val iconPath: String? = null,
    @SerializedName("Banner")
    val banner: Banner? = null,
    @SerializedName("SearchQuery")
    val searchQuery: String? = null,
    @SerializedName("FilterQuery")
    val filterQuery: String? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("SubCategories", alternate = ["SubEntities"])
    val subCategoryList: List<SubCategoryV2>? = null,
    @SerializedName("Source")
    val source: String? = null,
    @SerializedName("ProductsEndpoint")
    val productsEndpoint: String? = null,
    @SerializedName("FiltersEndpoint")
    val filtersEndpoint: String? = null
) : Parcelable {

    /** The listing's names for id, subCategoryList and source. */
    val categoryId: Int? get() = id
    val subCategories: List<SubCategoryV2>? get() = subCategoryList
    val sourceName: String? get() = source

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, id = 7 is written as 1 then 7, while a null id is written as a single
            // 0.
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeString(iconPath)
        if (banner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Only Banner's own fields are written here, with no class name, so the reader must
            // call Banner.CREATOR directly rather than readParcelable.
            banner.writeToParcel(dest, flags)
        }
        dest.writeString(searchQuery)
        dest.writeString(filterQuery)
        // writeParcelable records the class name before the data and accepts null; readParcelable
        // uses that name with a class loader to rebuild the CTAAction.
        dest.writeParcelable(action, flags)
        if (subCategoryList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the items so the reader knows how many records to read; two
            // sub-categories give 1, 2 and then two item records.
            dest.writeInt(subCategoryList.size)
            for (subCategory in subCategoryList) {
                subCategory.writeToParcel(dest, flags)
            }
        }
        dest.writeString(source)
        dest.writeString(productsEndpoint)
        dest.writeString(filtersEndpoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryV2> {
            override fun createFromParcel(parcel: Parcel): CategoryV2 {
                // Each read consumes the next value in the order writeToParcel produced, so one
                // read out of place shifts every field after it.
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                val name = parcel.readString()
                val iconPath = parcel.readString()
                val banner = if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel)
                val searchQuery = parcel.readString()
                val filterQuery = parcel.readString()
                val action = parcel.readParcelable<CTAAction>(CategoryV2::class.java.classLoader)
                // An empty list is written as 1, 0 and comes back as an empty list, not null, so
                // the two cases stay distinct.
                val subCategoryList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<SubCategoryV2>(size)
                    for (i in 0 until size) {
                        list.add(SubCategoryV2.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val source = parcel.readString()
                val productsEndpoint = parcel.readString()
                val filtersEndpoint = parcel.readString()
                return CategoryV2(id, name, iconPath, banner, searchQuery, filterQuery, action, subCategoryList, source, productsEndpoint, filtersEndpoint)
            }

            override fun newArray(size: Int): Array<CategoryV2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
