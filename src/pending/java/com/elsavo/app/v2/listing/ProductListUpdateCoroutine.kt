package com.elsavo.app.v2.listing

internal class ProductListUpdateCoroutine(
    private val fragment: HPListingFragment,
    private val position: Int
) {
    /**
     * Passes the stored position unchanged to the product list.
     */
    fun run() {
        fragment.binding.productList.H1(position)
    }
}
