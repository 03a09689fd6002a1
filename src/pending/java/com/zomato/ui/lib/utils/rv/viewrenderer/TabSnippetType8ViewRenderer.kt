/*
 * Renders a type-8 tab snippet as a ZTabSnippetType8 inside a DataBindableViewHolder, with a
 * RecyclerView pool that can be shared. The pool comes in through RecyclerPoolAware and is handed
 * to each view when it is created. setRecycledViewPool must therefore run before holders are
 * built, or those views get the earlier value. rebindView handles page-change, scroll and
 * item-change payloads after the base rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecyclerPoolAware
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedDataHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetType8

class TabSnippetType8ViewRenderer(
    private val listener: ZTabSnippetType8.Interaction? = null,
    private val dataHolder: TypedDataHolder<NestedSnippetContainer>? = null
) : BaseViewRendererV2<TabSnippetType8Data>(
    typeToken = TabSnippetType8Data::class.java
), RecyclerPoolAware {
        /**
         * Read only in createViewHolder, so changing it later does not reach views that already
         * exist.
         */
        private var recycledViewPool: RecyclerView.RecycledViewPool? = null

        override fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
            this.recycledViewPool = recycledViewPool
        }

        override fun createViewHolder(parent: ViewGroup): DataBindableViewHolder<TabSnippetType8Data> {
            val tabSnippetType8 = ZTabSnippetType8(
                context = parent.context,
                interaction = listener,
                horizontalLoadMoreProvider = dataHolder
            )
            tabSnippetType8.setRecyclerViewPool(recycledViewPool)
            // The ZTabSnippetType8 fills all three constructor arguments of the holder.
            return object : DataBindableViewHolder<TabSnippetType8Data>(tabSnippetType8, tabSnippetType8, tabSnippetType8) {}
        }

    override fun rebindView(
        item: TabSnippetType8Data,
        holder: AttachAwareViewHolder<TabSnippetType8Data>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, then the payloads in list order. For example, a page change
        // followed by a scroll payload in the same list restores the scroll position after the tab
        // switch.
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            when(payload) {
                is TabSnippetLayout.TabSnippetPageChangePayload -> {
                    // Drop the saved scroll state of the current tab before switching
                    ((holder?.itemView as? ZTabSnippetType8)?.currentData as? TabSnippetType8Data)?.let {
                        // This clears state on the view's current data, which need not be the new
                        // item, and only when that data is TabSnippetType8Data with non-null
                        // scrollData. The data object is changed in place.
                        it.scrollData?.scrollState = null
                    }
                    (holder?.itemView as? ZTabSnippetType8)?.selectTabAt(payload.getPosition())
                }

                is TabSnippetLayout.TabSnippetScrollPayload -> {
                    (holder?.itemView as? ZTabSnippetType8)?.restoreScrollState(payload.getScrollData())
                }

                is TabSnippetLayout.TabSnippetItemChangePayload -> {
                    (holder?.itemView as? ZTabSnippetType8)?.updateTabData(item)
                }
            }
        }
    }
}
