/*
 * Each call to run switches the fragment's app bar widget on or off, depending on the flag given
 * at construction.
 */
package com.elsavo.app.v2.listing

internal class AppBarToggleCoroutine(
    private val showOn: Boolean,
    private val fragment: HPListingFragment
) {
    fun run() {
        if (showOn) {
            fragment.binding.appBarWidget.switchOn()
        } else {
            fragment.binding.appBarWidget.switchOff()
        }
    }
}
