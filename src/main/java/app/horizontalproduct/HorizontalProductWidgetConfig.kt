/*
 * Describes one horizontal product item for a widget list: the product, its cart-button state and
 * display fields, which can be parceled, copied and compared by product id. Parceling pairs
 * writeToParcel with ConfigCreator.createFromParcel, which must read the fields in exactly the
 * order they are written, with nullable numbers and booleans stored as a presence flag followed by
 * the value. asConfig builds a fresh instance from the same fields. The companion's
 * buildAddToCartStatus turns a config's stock, launch text and cart quantity into an
 * HPAddToCartViewV2.CartState.
 */
package app.horizontalproduct

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import app.model2.ProductV2

/**
 * type and typeInt are constructor parameters with defaults, so a config rebuilt from a parcel
 * gets back whatever values were written rather than the defaults.
 */
data class HorizontalProductWidgetConfig(
    var product: ProductV2? = null,
    var addToCartStatus: HPAddToCartViewV2.CartState? = null,
    val launchingSoonText: String? = null,
    var errorMessage: String? = null,
    val pageNo: Int? = null,
    val index: Int? = null,
    var width: Int? = null,
    var height : Int? = null,
    var isNotified: Boolean? = null,
    val source: String? = null,
    val referenceId: String? = null,
    val referenceType: String? = null,
    private val type: String = "HP_HORIZONTAL_PRODUCT_WIDGET",
    private val typeInt: Int = TYPE,
) : BaseConfig(), Parcelable {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    /**
     * Declared in the body, so it takes no part in the data class's equals, hashCode, copy or
     * toString, and writeToParcel never writes it; a config rebuilt from a parcel has it null
     * until it is set again.
     */
    var clickListener : HPAddToCartViewV2.CounterAction? = null

    /**
     * Reads fields in the same order writeToParcel writes them; a field added to one side but not
     * at the same position in the other shifts every later read onto the wrong values.
     */
    object ConfigCreator : Parcelable.Creator<HorizontalProductWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HorizontalProductWidgetConfig {
            // Each nullable Int is read as a flag and then, only if the flag is nonzero, the
            // value: a pageNo of 4 arrives as 1, 4 and a null pageNo as a lone 0. The !! on type
            // holds because writeToParcel writes the non-null type property.
            return HorizontalProductWidgetConfig(
                product = if (parcel.readInt() != 0) ProductV2.CREATOR.createFromParcel(parcel) else null,
                addToCartStatus = parcel.readParcelable(HorizontalProductWidgetConfig::class.java.classLoader),
                launchingSoonText = parcel.readString(),
                errorMessage = parcel.readString(),
                pageNo = if (parcel.readInt() != 0) parcel.readInt() else null,
                index = if (parcel.readInt() != 0) parcel.readInt() else null,
                width = if (parcel.readInt() != 0) parcel.readInt() else null,
                height = if (parcel.readInt() != 0) parcel.readInt() else null,
                isNotified = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                source = parcel.readString(),
                referenceId = parcel.readString(),
                referenceType = parcel.readString(),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HorizontalProductWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds a new config carrying the same values, with product passed through copy(), strings
     * through copyString, and addToCartStatus assigned as the same reference; copyFrom(this) is
     * then called on the new instance before it is returned.
     */
    override fun asConfig(): BaseConfig {
        return HorizontalProductWidgetConfig(
            product = product?.copy(),
            addToCartStatus = addToCartStatus,
            launchingSoonText = copyString(launchingSoonText),
            errorMessage = copyString(errorMessage),
            pageNo = pageNo,
            index = index,
            width = width,
            height = height,
            isNotified = isNotified,
            source = copyString(source),
            referenceId = copyString(referenceId),
            referenceType = copyString(referenceType),
            type = type,
            typeInt = typeInt,
        ).also { it.copyFrom(this) }
    }

    /**
     * Compares only product ids; when newItem is another class, the right side is null, so the
     * result is true only if this config's product id is also null.
     */
    override fun isSameItemType(newItem: BaseConfig): Boolean {
        return product?.productId == (newItem as? HorizontalProductWidgetConfig)?.product?.productId
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The product is written as a presence flag and then ProductV2's own writeToParcel with flags
     * 0, which createFromParcel reads back with ProductV2.CREATOR right after that flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write ProductV2
        if (product != null) {
            parcel.writeInt(1)
            product!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Write CartState
        parcel.writeParcelable(addToCartStatus, flags)
        // Write Strings
        parcel.writeString(launchingSoonText)
        parcel.writeString(errorMessage)
        // Write nullable Integers as a presence flag followed by the value
        if (pageNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(pageNo)
        } else {
            parcel.writeInt(0)
        }
        if (index != null) {
            parcel.writeInt(1)
            parcel.writeInt(index)
        } else {
            parcel.writeInt(0)
        }
        if (width != null) {
            parcel.writeInt(1)
            // width and height are var properties, so the null check does not smart-cast them and
            // !! is needed; pageNo and index are val and need none.
            parcel.writeInt(width!!)
        } else {
            parcel.writeInt(0)
        }
        if (height != null) {
            parcel.writeInt(1)
            parcel.writeInt(height!!)
        } else {
            parcel.writeInt(0)
        }
        // Write nullable Boolean
        if (isNotified != null) {
            parcel.writeInt(1)
            // Stored as 1 or 0 after the presence flag and read back as "not equal to 0", so true
            // survives as 1.
            parcel.writeInt(if (isNotified == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // Write more Strings
        parcel.writeString(source)
        parcel.writeString(referenceId)
        parcel.writeString(referenceType)
        // Write type string
        parcel.writeString(type)
        // Write typeInt
        parcel.writeInt(typeInt)
    }

    companion object {
        /**
         * Default for typeInt, which getType returns.
         */
        const val TYPE: Int = 102
        @JvmField
        val CREATOR: Parcelable.Creator<HorizontalProductWidgetConfig> = ConfigCreator

        /**
         * A null data gives a null variant: no drop icon, a null cartQuantity, and so an
         * IdealState of "ADD" with an available quantity of 999.
         */
        fun buildAddToCartStatus(
            showLoader: Boolean,
            data: HorizontalProductWidgetConfig?,
        ): HPAddToCartViewV2.CartState {
            val variant = data?.product
            val launchingSoonText = data?.launchingSoonText

            var showDropIcon = false

            // The drop icon needs a null or blank launchingSoonText and inStock exactly true; a
            // null inStock counts as not in stock.
            if (launchingSoonText.isNullOrBlank()) {
                if (variant?.inStock == true) {
                    showDropIcon = true
                }
            }

            // Even in stock, an availableQty of 0 hides the icon; inStock true with availableQty 0
            // gives false, while a null availableQty leaves it on.
            if (showDropIcon && variant?.availableQty == 0)
                showDropIcon = false

            val cartQuantity = variant?.quantity?.cartQuantity

            // Branch order matters: showLoader wins over the cart quantity, so a loader with
            // cartQuantity 2 still yields LoadingState with requiredQty. Otherwise a cartQuantity
            // above 0 gives ActiveState, and null or 0 falls through to IdealState.
            return when {
                showLoader -> {
                    HPAddToCartViewV2.CartState.LoadingState(
                        variant?.requiredQty,
                        showDropIcon,
                        variant?.availableQty ?: 999,
                        0,
                    )
                }

                (cartQuantity ?: 0) > 0 -> {
                    HPAddToCartViewV2.CartState.ActiveState(
                        cartQuantity,
                        showDropIcon,
                        variant?.availableQty ?: 999,
                        0,
                    )
                }

                else -> {
                    HPAddToCartViewV2.CartState.IdealState(
                        "ADD",
                        cartQuantity,
                        showDropIcon,
                        variant?.availableQty ?: 999,
                        0,
                    )
                }
            }
        }
    }

}
