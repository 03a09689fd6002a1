package com.zomato.chatsdk.activities.helpers

import android.content.Context
import com.zomato.chatsdk.chatuikit.data.ActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration
import java.lang.ref.WeakReference

/**
 * Which rows of the item selection page have a divider under them: an item the server sent with a
 * bottom separator, unless it is the last row; none once the screen's context is gone.
 */
class ItemSelectionDividerConfigProvider(
    private val context: WeakReference<Context>,
    private val adapter: AdapterViewTypes
) : SnippetDividerDecoration.DividerConfigProvider {

    override fun showDivider(position: Int): Boolean {
        if (context.get() == null || position >= adapter.itemCount - 1) return false
        return (adapter.getItem(position) as? ActionData)?.snippetData?.bottomSeparator != null
    }
}
