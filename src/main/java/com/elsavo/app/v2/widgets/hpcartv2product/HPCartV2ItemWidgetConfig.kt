/*
 * Holds the state of one cart product row: the product, its stepper state, a divider flag, an
 * error message and an input type, plus row flags that are set after construction. asWidget makes
 * the copy that is passed out with actions. writeToParcel and CREATOR move the constructor values
 * through a Parcel in one fixed order, so the two must change together. getUniqueKey and
 * getViewType return the type and typeInt given at construction.
 */
package com.elsavo.app.v2.widgets.hpcartv2product

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCartV2ItemWidgetConfig(
    var cartProduct: ProductV2? = null,
    var addingToCartStatus: HPStepperView.AddingToCartStatus = HPStepperView.AddingToCartStatus.Stepper(
        0
    ),
    var showDivider: Boolean = false,
    var errorMessage: String? = null,
    var inputType:String? = null,
    private val type: String = "hp_cart_item_widget_v2",
    private val typeInt: Int = 138
): HPWidgetConfig() {

    /** While true the item shows its loader instead of the product. */
    var isPlaceholder: Boolean = false
    var isCartLabelVisible: Boolean = false
    /** Where the last quantity change came from ("CTA" or "KEYBOARD") and the state it asks for. */
    var source: String? = null
    var status: HPStepperView.State? = null

    val stepperStatus: HPStepperView.AddingToCartStatus get() = addingToCartStatus
    val unitText: String? get() = cartProduct?.quantity?.displayValue
    /** The names the item uses for vm and for the copy (asWidget) that an action carries. */
    val viewModel get() = vm
    val widgetConfig: HPWidgetConfig get() = asWidget()

    /**
     * When cartProduct or its quantity is null, this is the text "null" and not a null value,
     * because toString is called on a nullable value.
     */
    val quantityValue: String
        get() = cartProduct?.quantity?.displayValue.toString()

    /**
     * The copy gets a copied product and the same stepper status, divider and error text.
     * inputType stays at its default null, and the body properties such as isPlaceholder are not
     * passed to the constructor; copyFrom(this) then runs on the copy.
     */
    override fun asWidget(): HPWidgetConfig = HPCartV2ItemWidgetConfig(
        cartProduct = cartProduct?.copy(),
        addingToCartStatus = addingToCartStatus,
        showDivider = showDivider,
        errorMessage = errorMessage?.let { "$it" }
    ).also { it.copyFrom(this) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 marker comes before the product so the reader knows whether a ProductV2 payload
        // follows.
        if (cartProduct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cartProduct!!.writeToParcel(dest, flags)
        }

        // The status is written with writeValue, so reading it needs a class loader and a cast
        // back to AddingToCartStatus.
        dest.writeValue(addingToCartStatus)
        dest.writeInt(if (showDivider) 1 else 0)
        dest.writeString(errorMessage)
        dest.writeString(inputType)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPCartV2ItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCartV2ItemWidgetConfig {
            // Reads in exactly the write order: marker and product, status, divider, error
            // message, input type, type, typeInt. isPlaceholder, isCartLabelVisible, source and
            // status are not in the parcel and start at their defaults.
            return HPCartV2ItemWidgetConfig(
                if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
                parcel.readValue(HPCartV2ItemWidgetConfig::class.java.classLoader) as HPStepperView.AddingToCartStatus,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCartV2ItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }


}
