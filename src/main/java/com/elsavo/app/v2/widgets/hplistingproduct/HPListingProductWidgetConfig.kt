/*
 * Holds everything one product card in a home-page listing needs: the product, its cart stepper
 * state, error text, paging and position data, flags, reference ids, and UI state such as loading,
 * top spacing and rating. asWidget makes a copy for list updates, and isSameItem matches cards by
 * product id. writeToParcel and Creator.createFromParcel write and read every field in one fixed
 * order. A nullable field takes a 0/1 presence flag before its value, so any new field must be
 * added to both methods at the same position.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPListingProductWidgetConfig(
    var product: ProductV2? = null,
    var addingToCartStatus: HPStepperView.AddingToCartStatus = HPStepperView.AddingToCartStatus.Stepper(0),
    var errorMessage: String? = null,
    var pageNo: Int? = null,
    var index: Int? = null,
    var isNotified: Boolean? = null,
    var isForceViewSimilarDisabled: Boolean? = null,
    var isFBTEnabledProduct: Boolean? = null,
    var inputType: String? = null,
    var referenceId: String? = null,
    var referenceType: String? = null,
    private val type: String = KEY,
    private val typeInt: Int = VIEW_TYPE
) : HPWidgetConfig() {
    /** The card's index in the section list, and the section's own top space (null when unset). */
    var scrollPosition: Int = 0

    /** A placeholder card shown while its page loads; it binds no product. */
    var isLoading: Boolean = false
    /**
     * Top spacing for the card's section. It stays null unless set, and it is parcelled with a
     * presence flag.
     */
    var sectionSpaceTop: Int? = null

    /** The stars the user gave on the card's rating bar; sent with the add-to-list action. */
    var selectedRating: Int? = null

    /**
     * Builds the copy field by field. The product goes through its own copy(), and errorMessage is
     * rebuilt by string concatenation. addingToCartStatus is passed as the same reference.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPListingProductWidgetConfig(
            product = product?.copy(),
            addingToCartStatus = this.addingToCartStatus,
            errorMessage = errorMessage?.let { "" + it },
            pageNo = pageNo,
            index = index,
            isNotified = this.isNotified,
            isForceViewSimilarDisabled = isForceViewSimilarDisabled,
            isFBTEnabledProduct = isFBTEnabledProduct,
            inputType = inputType,
            referenceId = referenceId,
            referenceType = referenceType
        ).apply {
            // Base-class state is copied first. Then the three body properties the constructor
            // does not take are set from the source.
            copyFrom(this@HPListingProductWidgetConfig)
            selectedRating = this@HPListingProductWidgetConfig.selectedRating
            isLoading = this@HPListingProductWidgetConfig.isLoading
            sectionSpaceTop = this@HPListingProductWidgetConfig.sectionSpaceTop
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every card built with the defaults returns the same key, so telling two cards apart depends
     * on isSameItem.
     */
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    /**
     * Compares product ids with ==, so two cards whose products or ids are both null count as the
     * same item. The same is true for a non-listing config when this product is null.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return product?.productId == (newItem as? HPListingProductWidgetConfig)?.product?.productId
    }

    /**
     * Joins price and unit with no separator. A missing product, price or unit shows up as the
     * text "null", so price 40 with no unit gives "40null".
     */
    fun getPriceText(): String{
        return "${product?.unitPrice?.price}${product?.unitPrice?.unit}"
    }

    class Creator : Parcelable.Creator<HPListingProductWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPListingProductWidgetConfig {
            // Arguments are read in the exact order writeToParcel writes them. A nullable Int
            // reads a flag, then the value only if the flag is not 0: pageNo 3 was written as 1,
            // 3, and null as a single 0.
            return HPListingProductWidgetConfig(
                if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
                parcel.readValue(HPListingProductWidgetConfig::class.java.classLoader) as HPStepperView.AddingToCartStatus,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            ).apply {
                // Body properties come after the constructor fields, in the same order as written.
                scrollPosition = parcel.readInt()
                isLoading = parcel.readInt() != 0
                sectionSpaceTop = if (parcel.readInt() == 0) null else parcel.readInt()
                selectedRating = if (parcel.readInt() == 0) null else parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<HPListingProductWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val KEY = "hp_listing_product_widget"
        const val VIEW_TYPE = 13
        @JvmField
        val CREATOR: Parcelable.Creator<HPListingProductWidgetConfig> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); this.product!!.writeToParcel(parcel, flags)
        }
        // writeValue records the value's type so readValue can rebuild it. Parcel.writeValue
        // throws for types it cannot write.
        parcel.writeValue(this.addingToCartStatus)
        parcel.writeString(this.errorMessage)
        if (this.pageNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(this.pageNo!!)
        }
        if (this.index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(this.index!!)
        }
        if (this.isNotified == null) {
            parcel.writeInt(0)
        } else {
            // A nullable Boolean takes two ints: the flag, then 1 or 0. isNotified = false is
            // written as 1, 0.
            parcel.writeInt(1); parcel.writeInt(if (this.isNotified!!) 1 else 0)
        }
        if (this.isForceViewSimilarDisabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.isForceViewSimilarDisabled!!) 1 else 0)
        }
        if (this.isFBTEnabledProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.isFBTEnabledProduct!!) 1 else 0)
        }
        parcel.writeString(this.inputType)
        parcel.writeString(this.referenceId)
        parcel.writeString(this.referenceType)
        // type and typeInt follow the three strings, matching their place in the constructor call
        // on read.
        parcel.writeString(this.type)
        parcel.writeInt(this.typeInt)
        // scrollPosition and isLoading are non-null, so they are written with no presence flag.
        parcel.writeInt(this.scrollPosition)
        parcel.writeInt(if (this.isLoading) 1 else 0)
        if (this.sectionSpaceTop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(this.sectionSpaceTop!!)
        }
        if (this.selectedRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(this.selectedRating!!)
        }
    }
}
