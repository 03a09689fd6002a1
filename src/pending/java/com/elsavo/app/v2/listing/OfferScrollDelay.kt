/*
 * Waits the given number of seconds, then emits the next offer index.
 */
package com.elsavo.app.v2.listing

import kotlinx.coroutines.delay

suspend fun HPListingVM.scrollToNextOfferAfterDelay(delaySeconds: Int, currentIndex: Int) {
    delay(delaySeconds * 1000L)
    itemCountEvent.m(currentIndex + 1)
}
