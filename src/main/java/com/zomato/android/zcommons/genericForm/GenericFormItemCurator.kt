package com.zomato.android.zcommons.genericForm

import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

/** The form's rows: the list items of its snippets, through the UI library's list filter. */
object GenericFormItemCurator {
    fun curateItems(items: List<SnippetResponseData>?, filterInfo: SearchData.FilterInfo?): List<RecyclerItemData> =
        ExceptionLoggerProvider.getProvider()?.curateItems(items).orEmpty()
}
