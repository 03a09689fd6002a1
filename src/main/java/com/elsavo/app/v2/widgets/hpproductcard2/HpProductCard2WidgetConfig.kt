/*
 * Holds the parcelable setup for a second product card widget: product data and an optional width.
 * asWidget returns a copy with the product data deep-copied through a JSON round trip and the
 * width kept, then calls copyFrom.
 */
package com.elsavo.app.v2.widgets.hpproductcard2

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.beans.HPWidgetProductCard2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpProductCard2WidgetConfig(
    val productData: HPWidgetProductCard2Data? = null,
    val width: Int? = null,
    private val type: String = "hp_product_card_2_widget",
    private val typeInt: Int = 177
) : HPWidgetConfig() {

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy, is
     * not written by Parcelize, and is not passed on by asWidget.
     */
    var addToCartAction: HPAddToCartViewV2.Action? = null

    override fun asWidget(): HPWidgetConfig {
        // Deep-copies the product data through a JSON round trip; type and typeInt fall back to their defaults.
        return HpProductCard2WidgetConfig(productData = productData?.let {
            try {
                GsonProvider.instance.gson().run {
                    fromJson(toJson(it), HPWidgetProductCard2Data::class.java)
                }
            } catch (e: Exception) {
                null
            }
        }, width = width).also { it.copyFrom(this) }
    }

    companion object
}
