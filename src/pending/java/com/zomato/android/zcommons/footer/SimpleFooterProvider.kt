/*
 * Supplies adapter rows built from SimpleFooterView. Unlike FooterProviderType2, it provides its
 * own default data: a FooterSnippetType2Data carrying the footer image resource from
 * ZCommonsConstants. Each view gets full-width, wrap-content layout params and is passed as both
 * ViewHolder arguments, and the provider reports itself as not enabled.
 */
package com.zomato.android.zcommons.footer

import android.content.Context
import android.view.ViewGroup
import com.zomato.android.zcommons.ZCommonsConstants
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.adapter.base.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data

class SimpleFooterProvider : AdapterViewTypes.ViewTypeProvider {
    /**
     * Only defaultImageRes is set; every other field keeps the defaults of FooterSnippetType2Data.
     */
    override fun getDefaultData(): RecyclerItem.RecyclerItemData = FooterSnippetType2Data(
        defaultImageRes = ZCommonsConstants.footerImageRes
    )

    override fun createViewHolder(context: Context): ViewHolder<RecyclerItem.RecyclerItemData> {
        val view = SimpleFooterView(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view, view)
    }

    override fun isEnabled(): Boolean = false
}
