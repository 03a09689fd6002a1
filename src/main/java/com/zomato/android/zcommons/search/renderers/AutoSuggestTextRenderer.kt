/*
 * Renders auto-suggest TextCard items, each wrapped in TextData2. createViewHolder builds a
 * TextViewHolder with the optional search marker. bindView runs the base binding first and then
 * the holder's bind. The card itself is returned as the tracking data.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import com.zomato.android.zcommons.search.SearchMarker
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.TextViewHolder
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class AutoSuggestTextRenderer(private val searchMarker: SearchMarker? = null) : BindingViewRenderer<AutoSuggestTextRenderer.TextData2, TextViewHolder>(AutoSuggestTextRenderer.TextData2::class.java) {

    override fun bindView(item: TextData2, holder: TextViewHolder?) {
        super.bindView(item, holder)
        // When the holder is null, the safe call skips holder binding.
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): TextViewHolder {
        return TextViewHolder(parent, searchMarker)
    }

    override fun getTrackingDataProvider(item: TextData2): Trackable {
        return item.data
    }

    data class TextData2(val data: AutoSuggestData.TextCard) : RecyclerItemData {
        /**
         * This prints as Data(data=...) instead of TextData2(data=...).
         */
        override fun toString(): String = "Data(data=$data)"
    }

}
