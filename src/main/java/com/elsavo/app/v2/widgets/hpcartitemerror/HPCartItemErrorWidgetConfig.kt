/*
 * Holds the data for a cart row that shows an error for one product, and works out which
 * add-to-cart stepper state goes beside it. stepperStateFor reads the signed-in session and the
 * product's quantities to choose among four states. The config is copied by asWidget and carried
 * across a Parcel, so writeToParcel and CREATOR must handle the same fields in the same order.
 */
package com.elsavo.app.v2.widgets.hpcartitemerror

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCartItemErrorWidgetConfig(
    var cartProduct: ProductV2? = null,
    var addingToCartStatus: HPStepperView.AddingToCartStatus? = null,
    var errorMessage: String? = null,
    var inputType: String? = null,
    val isEnabledForOpenPdpPage: Boolean? = null,
    private val type: String = "hp_cart_item_error_widget",
    private val typeInt: Int = 23
) : HPWidgetConfig() {

    companion object {
        /** Picks the stepper state for the product held by [config]; [hidden] takes precedence over everything else. */
        fun stepperStateFor(hidden: Boolean, config: HPCartItemErrorWidgetConfig?): HPStepperView.AddingToCartStatus {
            val product = config?.cartProduct
            // Add-to-cart counts as available only when the outlet's ctaText is null or blank and
            // the product's disableAddToCart isn't true; with no signed-in user or no outlet
            // details the text is null, so that half holds.
            val isOutletClosed = UserSession.signedInUserResponse()?.outletDetails?.ctaText.isNullOrBlank()
            val isProductDisabledFlag = product?.disableAddToCart == true
            val isAvailable = isOutletClosed && !isProductDisabledFlag

            // A missing product counts as in stock, and so does a null availableQty, because only
            // an exact 0 fails; the cap falls back to 999 when availableQty is null.
            val isProductInStock = if (product == null) true else product.availableQty != 0
            val inCartQuantity = product?.quantity?.cartQuantity
            val maxCartQuantity = product?.availableQty ?: 999

            // With add-to-cart available, availableQty 5 and cartQuantity 2 give Stepper(2, 5, 0).
            // The same stock with cartQuantity 0 or null gives MaxReached. availableQty 0 with
            // cartQuantity 2 fails both stepper branches and gives OutOfStock(2).
            return when {
                hidden -> HPStepperView.AddingToCartStatus.Hidden
                isAvailable && isProductInStock && inCartQuantity != null && inCartQuantity > 0 -> HPStepperView.AddingToCartStatus.Stepper(inCartQuantity, maxCartQuantity, 0)
                isAvailable && product != null && (product.availableQty ?: 0) > 0 -> HPStepperView.AddingToCartStatus.MaxReached
                else -> HPStepperView.AddingToCartStatus.OutOfStock(inCartQuantity)
            }
        }

        @JvmField val CREATOR = object : Parcelable.Creator<HPCartItemErrorWidgetConfig> {
            // Reads in exactly the order writeToParcel writes: a 0/1 presence flag before the
            // product and before the Boolean, then type and typeInt; readString()!! throws if no
            // string was written for type.
            override fun createFromParcel(parcel: Parcel) = HPCartItemErrorWidgetConfig(
                parcel.readInt().takeIf { it != 0 }?.let { ProductV2.CREATOR.createFromParcel(parcel) },
                parcel.readValue(HPCartItemErrorWidgetConfig::class.java.classLoader) as HPStepperView.AddingToCartStatus?,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString()!!,
                parcel.readInt()
            )
            override fun newArray(size: Int): Array<HPCartItemErrorWidgetConfig?> = arrayOfNulls(size)
        }
    }

    override fun asWidget(): HPWidgetConfig {
        // type and typeInt take their defaults.
        val clone = HPCartItemErrorWidgetConfig(
            cartProduct = cartProduct?.copy(),
            addingToCartStatus = addingToCartStatus,
            errorMessage = errorMessage,
            inputType = inputType,
            isEnabledForOpenPdpPage = isEnabledForOpenPdpPage
        )
        // The base class's copyFrom is given this only after every constructor value is on the
        // clone.
        clone.copyFrom(this)
        return clone
    }

    /**
     * Joins price and unit with no separator, so price 40 and unit "/kg" give "40/kg".
     */
    fun getProductPriceText() = "${cartProduct?.unitPrice?.price}${cartProduct?.unitPrice?.unit}"

    override fun getUniqueKey() = type
    override fun getViewType() = typeInt

    override fun describeContents(): Int { return 0 }

    /**
     * Each nullable value goes out as a 0/1 presence flag followed, only when present, by the
     * value; the Boolean therefore takes two ints, the flag and then 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cartProduct.let { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
        parcel.writeValue(addingToCartStatus)
        parcel.writeString(errorMessage)
        parcel.writeString(inputType)
        parcel.writeInt(isEnabledForOpenPdpPage.let { if (it == null) 0 else 1 }); isEnabledForOpenPdpPage?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    /**
     * Only the seven constructor values are compared, and base-class state plays no part; hashCode
     * combines the same seven, so configs that are equal also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCartItemErrorWidgetConfig) return false
        if (cartProduct != other.cartProduct) return false
        if (addingToCartStatus != other.addingToCartStatus) return false
        if (errorMessage != other.errorMessage) return false
        if (inputType != other.inputType) return false
        if (isEnabledForOpenPdpPage != other.isEnabledForOpenPdpPage) return false
        if (type != other.type) return false
        return typeInt == other.typeInt
    }

    override fun hashCode(): Int {
        var result = cartProduct?.hashCode() ?: 0
        result = 31 * result + (addingToCartStatus?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (inputType?.hashCode() ?: 0)
        result = 31 * result + (isEnabledForOpenPdpPage?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPCartItemErrorWidgetConfig(cartProduct=$cartProduct, addingToCartStatus=$addingToCartStatus, errorMessage=$errorMessage, inputType=$inputType, isEnabledForOpenPdpPage=$isEnabledForOpenPdpPage, type=$type, typeInt=$typeInt)"
    }
}
