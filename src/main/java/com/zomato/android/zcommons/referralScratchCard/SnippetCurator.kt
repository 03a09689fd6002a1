package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns a page's snippets into the items that its list shows.
 */
interface SnippetCurator {
    fun curate(snippets: List<SnippetResponseData?>?): List<RecyclerItemData>
}
