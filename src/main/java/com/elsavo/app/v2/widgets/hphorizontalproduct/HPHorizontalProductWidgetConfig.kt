package com.elsavo.app.v2.widgets.hphorizontalproduct

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.models.MarginsParams
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * One product card of a horizontal product rail. addToCartState is what the card's add-to-cart
 * control shows; createAddToCartState works it out from the product and the outlet's cta text.
 */
class HPHorizontalProductWidgetConfig(
    var product: ProductV2?,
    var addToCartState: HPAddToCartViewV2.CartState? = null,
    var ctaText: String? = null,
    var height: Int? = null,
    var railPosition: Int = 1,
    position: Int = 0,
    var itemWidth: Int? = null,
    var source: String? = null,
    var referenceId: String? = null,
    var referenceType: String? = null,
    var offerCount: Int = 0,
    var isTagTextPresent: Boolean = false,
    var isMultiQuantity: Boolean = false,
    var padding: MarginsParams? = null,
    var departmentId: String? = null,
    var subCategoryId: String? = null,
) : HPWidgetConfig() {

    init {
        // The card's position is the base config's.
        this.position = position
    }

    /** Shows "Min Qty n" under the card when the minimum is above 1. */
    var showMinQty: Boolean? = null

    /** Keeps the top nudge's space (INVISIBLE) when there is no nudge, so a row's cards line up. */
    var keepTopNudgeSpace: Boolean? = null

    /** Where the last quantity change came from: "CTA" or "KEYBOARD". */
    var inputSource: String? = null

    /** The add-to-cart action that the view model is asked to apply. */
    var addToCartAction: HPAddToCartViewV2.Action? = null

    /** The cart's nudge for this card when the server suggests another product in its place. */
    var errorNudge: String? = null

    override fun getUniqueKey(): String = KEY

    override fun getViewType(): Int = VIEW_TYPE

    override fun asWidget(): HPWidgetConfig =
        HPHorizontalProductWidgetConfig(
            product?.copy(), addToCartState, ctaText, height, railPosition, position, itemWidth,
            source, referenceId, referenceType, offerCount, isTagTextPresent, isMultiQuantity,
            padding, departmentId, subCategoryId
        ).apply {
            copyFrom(this@HPHorizontalProductWidgetConfig)
            showMinQty = this@HPHorizontalProductWidgetConfig.showMinQty
            keepTopNudgeSpace = this@HPHorizontalProductWidgetConfig.keepTopNudgeSpace
            inputSource = this@HPHorizontalProductWidgetConfig.inputSource
            addToCartAction = this@HPHorizontalProductWidgetConfig.addToCartAction
            errorNudge = this@HPHorizontalProductWidgetConfig.errorNudge
        }

    /** Two cards are the same item when they show the same product. */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean =
        newItem is HPHorizontalProductWidgetConfig && product?.productId == newItem.product?.productId

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
        parcel.writeParcelable(addToCartState, flags)
        parcel.writeString(ctaText)
        parcel.writeValue(height)
        parcel.writeInt(railPosition)
        parcel.writeInt(position)
        parcel.writeValue(itemWidth)
        parcel.writeString(source)
        parcel.writeString(referenceId)
        parcel.writeString(referenceType)
        parcel.writeInt(offerCount)
        parcel.writeInt(if (isTagTextPresent) 1 else 0)
        parcel.writeInt(if (isMultiQuantity) 1 else 0)
        parcel.writeParcelable(padding, flags)
        parcel.writeString(departmentId)
        parcel.writeString(subCategoryId)
        parcel.writeValue(showMinQty)
        parcel.writeValue(keepTopNudgeSpace)
        parcel.writeString(inputSource)
        parcel.writeString(errorNudge)
    }

    companion object {
        const val KEY = "hp_horizontal_product_widget"
        const val VIEW_TYPE = 102
        private const val MAX_QUANTITY = 999

        /**
         * The add-to-cart state of the card: loading while a cart change is in flight, the
         * stepper once the product is in the cart, else the add button. A cta text is set only
         * while the outlet can't order; the button then shows it and is disabled, as it is when
         * the product can't be added or no stock is left. The maximum is the stock left (999
         * when unknown), the minimum the minimum order quantity (1 when unknown).
         */
        @JvmStatic
        fun createAddToCartState(isLoading: Boolean, config: HPHorizontalProductWidgetConfig): HPAddToCartViewV2.CartState {
            val product = config.product
            val count = product?.quantity?.cartQuantity ?: 0
            val ctaText = config.ctaText?.takeIf { it.isNotBlank() }
            val enabled = ctaText == null && product?.disableAddToCart != true && product?.availableQty != 0
            val max = product?.availableQty ?: MAX_QUANTITY
            val min = product?.quantity?.minimumOrderQuantity ?: 1
            return when {
                isLoading -> HPAddToCartViewV2.CartState.LoadingState(count, enabled, max, min)
                count > 0 -> HPAddToCartViewV2.CartState.ActiveState(count, enabled, max, min)
                else -> HPAddToCartViewV2.CartState.IdealState(ctaText ?: "ADD", count, enabled, max, min)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HPHorizontalProductWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPHorizontalProductWidgetConfig {
                val loader = HPHorizontalProductWidgetConfig::class.java.classLoader
                return HPHorizontalProductWidgetConfig(
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader),
                    parcel.readString(),
                    parcel.readValue(loader) as Int?,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readValue(loader) as Int?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() == 1,
                    parcel.readInt() == 1,
                    parcel.readParcelable(loader),
                    parcel.readString(),
                    parcel.readString()
                ).apply {
                    showMinQty = parcel.readValue(loader) as Boolean?
                    keepTopNudgeSpace = parcel.readValue(loader) as Boolean?
                    inputSource = parcel.readString()
                    errorNudge = parcel.readString()
                }
            }

            override fun newArray(size: Int): Array<HPHorizontalProductWidgetConfig?> = arrayOfNulls(size)
        }
    }
}
