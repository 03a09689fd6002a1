/*
 * Renders single items of a type-8 tab strip as TabSnippetType8View rows, passing an optional span
 * count to the base renderer. createViewHolder gives each view the item listener as its
 * interaction. rebindView applies selection and campaign payloads, but only when the holder's view
 * is a TabSnippetType8View and the item qualifies for that payload.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8CampaignPayload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8SelectionPayload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetViewType

class TabSnippetType8ItemViewRenderer(
    private val itemListener: TabSnippetType8View.TabSnippetType8ItemListener? = null,
    private val viewPager: ViewPager? = null,
    spanCount: Int = 1
) : BaseViewRenderer<TabSnippetItemDataType8>(
    typeToken = TabSnippetItemDataType8::class.java,
    spanCount
) {

    override fun rebindView(
        item: TabSnippetItemDataType8,
        holder: ViewHolder<TabSnippetItemDataType8>?,
        payloads: List<Any>
    ) {
        // Payloads are applied after the base rebind. If the holder is null or its view is not a
        // TabSnippetType8View, none of them are applied.
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? TabSnippetType8View)?.let { tabSnippetView ->
            payloads.forEach {payload ->
                when(payload) {
                    is TabSnippetType8SelectionPayload -> {
                        // The selection state changes only when isSelectable is exactly true. A
                        // false or null value drops the payload, even when isSelected() reports
                        // true.
                        if (item.isSelectable == true) {
                            tabSnippetView.updateSelected(payload.isSelected())
                        }
                    }

                    is TabSnippetType8CampaignPayload -> {
                        // Campaign data is applied only to items whose viewType is CAMPAIGN, so
                        // the same payload sent to any other item type has no effect.
                        if (item.viewType == TabSnippetViewType.CAMPAIGN) {
                            tabSnippetView.updateCampaign(payload.getCampaignData())
                        }
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TabSnippetItemDataType8> {
        val tabSnippetView = TabSnippetType8View(parent.context, interaction = itemListener)
        return ViewHolder(tabSnippetView, tabSnippetView)

    }
}
