/*
 * Turns a list response's results into recycler items through the provider's curateItems and marks
 * each nested list to show a divider. With no provider, or a null curation result, it returns an
 * empty list.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.init.ExceptionLoggerProvider

open class HomeListGenericSnippetCurator {
    open fun curateSnippets(response: com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse?): List<RecyclerItemData> {
        val provider = ExceptionLoggerProvider.provider?.curateItems(
            response?.results?.toList()
        )
        return provider?.onEach {
            if (it is NestedListData) {
                it.setShowDivider(true)
            }
        } ?: ArrayList<RecyclerItemData>()
    }
}
