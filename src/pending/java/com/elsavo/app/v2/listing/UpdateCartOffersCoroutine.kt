/*
 * Runs three fragment callbacks in a fixed order: onScrollSettled, then onScrollEnd, then
 * flushPendingScroll.
 */
package com.elsavo.app.v2.listing

internal class UpdateCartOffersCoroutine(
    private val fragment: HPListingFragment
) {
    fun run() {
        fragment.onScrollSettled()
        fragment.onScrollEnd()
        fragment.flushPendingScroll()
    }
}
