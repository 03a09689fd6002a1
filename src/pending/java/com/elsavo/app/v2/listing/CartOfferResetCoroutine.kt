/*
 * Calls H1 on the cart offers list with the position fixed at construction.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.databinding.HPListingBinding

internal class CartOfferResetCoroutine(
    private val binding: HPListingBinding,
    private val position: Int
) {
    fun run() {
        binding.cartOffersList.H1(position)
    }
}
