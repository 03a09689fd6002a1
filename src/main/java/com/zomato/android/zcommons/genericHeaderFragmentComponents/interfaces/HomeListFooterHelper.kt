package com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData as FooterData

/** Turns the page's footer into the list item shown after its snippets; null for none. */
interface HomeListFooterHelper {
    fun createFooterItem(data: FooterData): RecyclerItemData?
}
