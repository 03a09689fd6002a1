/*
 * Holds the state of a cart item widget (its product, stepper state, divider flag, error message
 * and input type) and moves it through an Android Parcel. writeToParcel and the parcel constructor
 * must keep the same field order, and CREATOR rebuilds instances through that constructor.
 * asWidget makes a fresh config that carries over the base config's state. isSameItem compares two
 * configs by product id.
 */
package com.elsavo.app.v2.widgets.hpcartitem

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCartItemWidgetConfig(
    var cartProduct: ProductV2? = null,
    var addingToCartStatus: HPStepperView.StepperState = HPStepperView.StepperState.Ready(0),
    var showDivider: Boolean = false,
    var errorMessage: String? = null,
    var inputType: String? = null,
    val type: String = "hp_cart_item_widget",
    val typeInt: Int = 22,
) : HPWidgetConfig(), Parcelable {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    /**
     * Reads fields in the same order writeToParcel writes them. A leading int of 0 means no
     * product follows; any other value means the product's own parcel data comes next.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else ProductV2.CREATOR.createFromParcel(parcel)
        },
        parcel.readValue(HPCartItemWidgetConfig::class.java.classLoader) as HPStepperView.StepperState,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * Because type and typeInt are not passed, they take their defaults again instead of being
     * copied, and inputType is always reset to null.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPCartItemWidgetConfig(
            cartProduct = cartProduct?.copy(),
            addingToCartStatus = addingToCartStatus,
            showDivider = showDivider,
            errorMessage = errorMessage?.let { "$it" },
            inputType = null
        ).also {
            // carries over the state held by the base config
            it.copyFrom(this)
        }
    }

    /**
     * Two configs with no product, or with both ids null, count as the same item. A widget of
     * another class is compared as a null id.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return cartProduct?.productId == (newItem as? HPCartItemWidgetConfig)?.cartProduct?.productId
    }

    /**
     * When the product or its quantity is missing, toString on null yields the text "null"; a
     * cartQuantity of 3 yields "3".
     */
    fun getQuantityValue(): String {
        return cartProduct?.quantity?.cartQuantity.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cartProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartProduct!!.writeToParcel(parcel, flags)
        }
        // writeValue stores a type tag with the stepper state so that readValue can rebuild it
        // with the class loader.
        parcel.writeValue(addingToCartStatus)
        parcel.writeInt(if (showDivider) 1 else 0)
        parcel.writeString(errorMessage)
        parcel.writeString(inputType)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPCartItemWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPCartItemWidgetConfig {
                return HPCartItemWidgetConfig(parcel)
            }

            override fun newArray(size: Int): Array<HPCartItemWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
