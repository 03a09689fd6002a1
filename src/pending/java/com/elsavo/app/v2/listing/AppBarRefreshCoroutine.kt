/*
 * Shows or hides the loading state of the fragment's app bar. Hiding happens at once, and showing
 * waits 250 ms first.
 */
package com.elsavo.app.v2.listing

import kotlinx.coroutines.delay

internal class AppBarRefreshCoroutine(
    private val showLoading: Boolean,
    private val fragment: HPListingFragment
) {

    suspend fun run() {
        if (!showLoading) {
            fragment.binding.appBarWidget.hideLoading()
            return
        }

        // delay can be cancelled, so cancelling the run within 250 ms means showLoading is never
        // called.
        delay(250L)
        fragment.binding.appBarWidget.showLoading()
    }
}
