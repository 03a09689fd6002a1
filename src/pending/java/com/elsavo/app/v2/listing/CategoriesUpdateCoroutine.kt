/*
 * Calls H1 on the fragment's categories list with a fixed position.
 */
package com.elsavo.app.v2.listing

internal class CategoriesUpdateCoroutine(
    private val fragment: HPListingFragment,
    private val position: Int
) {
    fun run() {
        fragment.binding.categoriesList.H1(position)
    }
}
