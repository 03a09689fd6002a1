/*
 * Holds one page of a product listing as parsed by Gson, and carries it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor form a pair that handles fields in one
 * fixed order: sections, products, hasNextPage, emptyStateData, searchTopCard, then appModeInfo,
 * each behind a presence int. Changing the order on one side only shifts every later read. Android
 * rebuilds the object through CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ProductResponseV2(
    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null,
    @SerializedName("Products")
    val products: List<ProductV2>?,
    @SerializedName("HasNextPage")
    val hasNextPage: Boolean?,
    @SerializedName("EmptyStateData")
    val emptyStateData: InvalidStateData? = null,
    @SerializedName("SearchTopCard")
    val searchTopCard: SearchTopCard? = null,
    @SerializedName("AppModeInfo")
    val appModeInfo: AppModeInfo? = null

) : Parcelable {

    /** The listing's names for hasNextPage, emptyStateData and searchTopCard. */
    val hasMore: Boolean? get() = hasNextPage
    val invalidStateData: InvalidStateData? get() = emptyStateData
    val topCard: SearchTopCard? get() = searchTopCard

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<WidgetSection>(size).apply {
                // Each element is read by its own CREATOR, which consumes exactly what that
                // element's writeToParcel wrote. For two sections the parcel holds 1, then 2, then
                // both sections' data.
                repeat(size) { add(WidgetSection.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ProductV2>(size).apply {
                // Products use the same layout as sections: a flag, then a count, then the
                // elements.
                repeat(size) { add(ProductV2.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else InvalidStateData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SearchTopCard.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) AppModeInfo.CREATOR.createFromParcel(parcel) else null
    )


    /**
     * A null list writes only 0, while an empty list writes 1 and then a size of 0. Null and empty
     * therefore stay distinct after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
        // A Boolean takes two ints: false writes 1 then 0, true writes 1 then 1, and null writes
        // only 0.
        if (hasNextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNextPage) 1 else 0)
        }
        if (emptyStateData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            emptyStateData.writeToParcel(parcel, flags)
        }
        if (searchTopCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchTopCard.writeToParcel(parcel, flags)
        }
        // The constructor tests this last flag with != 0 rather than == 0, but it reads the same
        // values.
        if (appModeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appModeInfo.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductResponseV2> {
            override fun createFromParcel(parcel: Parcel): ProductResponseV2 {
                return ProductResponseV2(parcel)
            }

            override fun newArray(size: Int): Array<ProductResponseV2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
