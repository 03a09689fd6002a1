/*
 * Holds the data for the cart item error widget and turns product fields into display strings.
 * asConfig makes a fresh config with the product copied and the base state carried over. getKey
 * and getType return the stored type string and number, which default to the widget key and TYPE.
 * The companion maps the loading flag, the signed-in user's outlet and the product's stock into a
 * stepper state. The Parcelable code writes and reads the fields in one fixed order.
 */
package app.cart.error

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.SignedInUserStore
import app.model2.ProductV2
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.HPStepperView.StepperState

data class HPCartItemErrorWidgetConfig(

    var cartProduct: ProductV2? = null,
    var addingToCartStatus: StepperState? = null,
    var errorMessage: String? = null,
    private val type: String = "hp_cart_item_error_widget",
    private val typeInt: Int = TYPE

) : BaseConfig() {

    override fun asConfig(): BaseConfig {
        // The apply block runs copyFrom on the new config with this one as source, so BaseConfig's
        // own state is carried over after the constructor fields are set.
        return HPCartItemErrorWidgetConfig(
            cartProduct = cartProduct?.copy(),
            addingToCartStatus = addingToCartStatus,
            errorMessage = errorMessage?.plus(""),
            type = type,
            typeInt = typeInt,
        ).apply { copyFrom(this@HPCartItemErrorWidgetConfig) }
    }

    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    /**
     * Joins the unit price and its unit with no space between them.
     */
    val cartProductName: String get() = cartProduct?.unitPrice?.price + "" + cartProduct?.unitPrice?.unit

    val cartProductSubtitle: String? get() = cartProduct?.price?.label

    val quantityLabel: String get() = "Qty"

    /**
     * Joins the quantity's display value and its unit with a single space.
     */
    val cartProductVariant: String get() = cartProduct?.quantity?.displayValue + " " + cartProduct?.quantity?.unit

    val productTitle: String get() = cartProduct?.price?.price.toString()

    companion object CartItemErrorWidgetCreator {
        const val TYPE: Int = 23
        // Loading wins over every other case. Take a blank outlet CTA, isInStock true and
        // availableQty 5: cartQuantity 2 gives Ready(2, max 5), while cartQuantity 0 or null gives
        // Idle. With availableQty null the product still counts as eligible and the limit falls
        // back to 999. Idle needs availableQty above 0, though, so an empty cart then gives
        // Disabled.
        fun toAddingToCartStatus(
            isLoading: Boolean,
            config: HPCartItemErrorWidgetConfig?
        ): StepperState {
            val product = config?.cartProduct
            val user = SignedInUserStore.signedInUser
            val outletCtaText = user?.outlet?.ctaText
            // Any non-blank outlet CTA text for the signed-in user makes the product ineligible,
            // whatever its stock.
            val productInStockEligibility =
                outletCtaText.isNullOrBlank()
                        && product?.isInStock == true
                        && !(product.availableQty == 0)
            val currentCartQty = product?.quantity?.cartQuantity
            val limit = product?.availableQty ?: 999

            return when {
                isLoading -> StepperState.Loading
                productInStockEligibility && (currentCartQty ?: 0) > 0 ->
                    StepperState.Ready(value = currentCartQty, maxValue = limit, 0)

                else -> when {
                    productInStockEligibility &&
                            (product?.availableQty ?: 0) > 0 -> StepperState.Idle
                    else -> StepperState.Disabled(value = currentCartQty)
                }
            }

        }

        @JvmField
        val CREATOR: Parcelable.Creator<HPCartItemErrorWidgetConfig> = object : Parcelable.Creator<HPCartItemErrorWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPCartItemErrorWidgetConfig {
                return HPCartItemErrorWidgetConfig(
                    cartProduct = parcel.readInt().takeIf { it != 0 }?.let { ProductV2.CREATOR.createFromParcel(parcel) as ProductV2 },
                    addingToCartStatus = parcel.readValue(StepperState::class.java.classLoader) as StepperState?,
                    errorMessage = parcel.readString(),
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HPCartItemErrorWidgetConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The presence flag, product, status, message, type and typeInt must stay in this order,
        // because createFromParcel reads them back in exactly this sequence.
        dest.writeInt(if (cartProduct != null) 1 else 0)
        cartProduct?.writeToParcel(dest, 0)
        dest.writeValue(addingToCartStatus)
        dest.writeString(errorMessage)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

}
