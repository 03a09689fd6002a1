/*
 * Parcelable home-page widget config that holds an optional order status, identified by a default
 * string key and a default numeric view type.
 */
package com.elsavo.app.v2.widgets.ordersuccessanim

import com.elsavo.app.v2.beans.OrderStatus
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPOrderSuccessAnimWidgetConfig(
    val orderStatus: OrderStatus?,
    private val type: String = "hp_order_success_anim_widget",
    private val typeInt: Int = 75
) : HPWidgetConfig() {
    override fun getUniqueKey(): String = type
    override fun getViewType(): Int = typeInt


    /**
     * The duplicate gets a copied orderStatus, but type and typeInt are not passed, so it falls
     * back to their default values.
     */
    override fun asWidget(): HPWidgetConfig = HPOrderSuccessAnimWidgetConfig(
        orderStatus = orderStatus?.copy() ).apply {
        copyFrom(this@HPOrderSuccessAnimWidgetConfig)
    }

    companion object
}
