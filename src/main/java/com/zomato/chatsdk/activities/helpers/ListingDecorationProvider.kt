package com.zomato.chatsdk.activities.helpers

import android.content.Context
import com.zomato.chatsdk.chatuikit.snippets.data.ChatGenericListingSnippetData
import com.zomato.chatsdk.chatuikit.snippets.data.ChatTextSnippetType3Data
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.lib.organisms.snippets.helper.BaseBorderConfigProvider
import java.lang.ref.WeakReference

/**
 * The borders of a chat listing's rows: a listing card's or text snippet's own border from its
 * section's config, else the row's border.
 */
class ListingDecorationProvider(
    context: WeakReference<Context>,
    adapter: AdapterViewTypes?
) : BaseBorderConfigProvider(adapter, context, 0) {

    override fun getBorder(position: Int): Border? = when (val item = adapter?.getItem(position)) {
        is ChatGenericListingSnippetData -> item.getSnippetBorderData()
        is ChatTextSnippetType3Data -> item.getSnippetBorderData()
        else -> super.getBorder(position)
    }
}
