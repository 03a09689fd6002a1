/*
 * Defines customer, store and cart-value holders whose private nullable properties default to
 * null.
 */
package com.library.zomato.jumbo2.tables

class CartUIEvent {
    data class Customer(
        private val customerId: String? = null,
    )

    data class Store(
        private val storeId: String? = null,
    )

    /**
     * The costs are Doubles, so totals can carry floating-point rounding.
     */
    data class CartValue(
        private val catalogTotalCost: Double? = null,
        private val cartFinalCost: Double? = null,
        private val cartItemCount: Int? = null,
        private val cartCallType: CartCallType? = null,
    )
}
