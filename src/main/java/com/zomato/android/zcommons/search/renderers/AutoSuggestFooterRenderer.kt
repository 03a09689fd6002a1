/*
 * Supplies footer rows for auto-suggest lists. Only holder creation is overridden, so binding is
 * left to BaseViewRenderer. Each row is a FooterViewHolder built from the parent's context.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import com.zomato.android.zcommons.search.data.AutoSuggestFooterData
import com.zomato.android.zcommons.search.data.SearchDataConfig
import com.zomato.android.zcommons.search.viewholders.FooterViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class AutoSuggestFooterRenderer(searchDataConfig : SearchDataConfig? = null) : BaseViewRenderer<AutoSuggestFooterData>(AutoSuggestFooterData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<AutoSuggestFooterData> {
        val context = parent.context
        val footerViewHolder = FooterViewHolder(context)
        // Null is passed here, so this renderer supplies no footer interaction.
        footerViewHolder.setFooterInteraction(null)
        // The same FooterViewHolder instance is used for both arguments.
        return ViewHolder(footerViewHolder, footerViewHolder)
    }
}
