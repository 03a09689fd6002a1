/*
 * Supplies adapter rows built from FooterSnippetType2View, sized to full width and wrap-content
 * height. The same view is passed as both ViewHolder arguments. getDefaultData only delegates to
 * the interface default, and the provider reports itself as not enabled.
 */
package com.zomato.android.zcommons.footer

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.adapter.base.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2View

class FooterProviderType2 : AdapterViewTypes.ViewTypeProvider {
    override fun getDefaultData(): RecyclerItem.RecyclerItemData {
        return super.getDefaultData()
    }

    override fun createViewHolder(context: Context): ViewHolder<RecyclerItem.RecyclerItemData> {
        val view = FooterSnippetType2View(context)
        // The view is created without a parent, so its layout params must be set here.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view, view)
    }

    override fun isEnabled(): Boolean = false
}
