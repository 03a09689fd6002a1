/*
 * Parcelable home-page widget config that carries optional restaurant data, with a string key and
 * a numeric view type that both default to fixed values.
 */
package com.elsavo.app.v2.widgets.merchantoutlet

import com.elsavo.app.v2.beans.RestaurantData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantOutletWidgetConfig(
    val restaurantData: RestaurantData? = null,
    private val type: String = "hp_restaurant_merchant",
    private val typeInt: Int = 59
) : HPWidgetConfig() {
    override fun getUniqueKey(): String = type
    override fun getViewType(): Int = typeInt


    /**
     * The duplicate is built with the default type and typeInt rather than this instance's values,
     * and only then is copyFrom applied with this instance.
     */
    override fun asWidget(): HPWidgetConfig = MerchantOutletWidgetConfig(restaurantData = restaurantData?.copy()).apply {
        copyFrom(this@MerchantOutletWidgetConfig)
    }

    companion object
}
