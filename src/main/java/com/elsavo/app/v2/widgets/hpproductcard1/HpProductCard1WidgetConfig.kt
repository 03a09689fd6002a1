/*
 * Holds the parcelable setup for a product card widget: product data, an optional nested list of
 * widget configs, and mutable add-to-cart UI state. The unique key and view type come from
 * constructor defaults. asWidget builds a fresh copy, deep-copying the product data through a JSON
 * round trip before calling copyFrom. isSameItem matches cards by product id, and the companion
 * turns the stepper CTA config into an add-to-cart view state.
 */
package com.elsavo.app.v2.widgets.hpproductcard1

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3
import com.elsavo.app.hpuikit.molecule.HPStepperView
import app.text.copyString as sanitize
import com.elsavo.app.v2.beans.CTAState
import com.elsavo.app.v2.beans.HPWidgetProductCard1Data
import com.elsavo.app.v2.utilities.copyList as copyItems
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpProductCard1WidgetConfig(
    val productData: HPWidgetProductCard1Data? = null,
    val list: List<HPWidgetConfig>? = null,
    var inputType: String? = null,
    var addingToCartStatus: HPStepperView.AddingToCartStatus = HPStepperView.AddingToCartStatus.Stepper(0),
    var binaryAddToCartStatus: HPAddToCartViewV3.State? = null,
    private val type: String = "hp_product_card_1_widget",
    private val typeInt: Int = 176
) : HPWidgetConfig() {

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    override fun asWidget(): HPWidgetConfig {
        // Deep-copies the product data through a JSON round trip; type and typeInt fall back to their defaults.
        return HpProductCard1WidgetConfig(
            productData = productData?.let {
                try {
                    GsonProvider.instance.gson().run {
                        fromJson(toJson(it), HPWidgetProductCard1Data::class.java)
                    }
                } catch (e: Exception) {
                    null
                }
            },
            list = list?.copyItems(),
            inputType = inputType.sanitize(),
            addingToCartStatus = addingToCartStatus,
            binaryAddToCartStatus = binaryAddToCartStatus
        ).also { it.copyFrom(this) }
    }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        // A newItem of another type gives null on the right, so it matches a card whose product id
        // is null.
        return productData?.productId == (newItem as? HpProductCard1WidgetConfig)?.productData?.productId
    }

    companion object {
        fun createAddToCartState(
            isLoading: Boolean, item: HpProductCard1WidgetConfig?
        ): HPAddToCartViewV3.State {
            val config = item?.productData?.stepperCTAConfig
            val cta = config?.cta
            // The config's own text size wins over the CTA's, and either may be null.
            val textSize = config?.textSize ?: cta?.textSize
            // Loading is checked first, so a loading item already in the ADDED state still shows
            // PROGRESS. Only ADDED and INITIAL fall back to default sizes, 12 and 16 respectively.
            return when {
                isLoading -> HPAddToCartViewV3.State.PROGRESS(
                    config?.cta,
                    config?.isEnabled,
                    textSize
                )

                config?.state == CTAState.ADDED -> HPAddToCartViewV3.State.ADDED(
                    config.cta,
                    config.isEnabled,
                    textSize ?: 12
                )

                else -> HPAddToCartViewV3.State.INITIAL(
                    config?.cta,
                    config?.isEnabled,
                    textSize ?: 16
                )
            }
        }
    }
}
