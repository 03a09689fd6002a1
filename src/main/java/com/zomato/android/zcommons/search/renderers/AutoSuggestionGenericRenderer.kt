/*
 * Renders auto-suggest GenericCard items, each wrapped in GenericData together with optional
 * additional info and an id. createViewHolder builds a GenericViewHolder with the optional search
 * marker. bindView runs the base binding and then the holder's bind. The card is returned as the
 * tracking data.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import com.zomato.android.zcommons.search.SearchMarker
import com.zomato.android.zcommons.search.data.ASAditionalInfo
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.GenericViewHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class AutoSuggestionGenericRenderer(private val searchMarker: SearchMarker? = null) : BindingViewRenderer<AutoSuggestionGenericRenderer.GenericData, GenericViewHolder>(AutoSuggestionGenericRenderer.GenericData::class.java) {

    override fun bindView(item: GenericData, holder: GenericViewHolder?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): GenericViewHolder {
        return GenericViewHolder(parent, searchMarker)
    }

    override fun getTrackingDataProvider(item: GenericData): Trackable {
        return item.data
    }

    /**
     * The id satisfies Identifiable. Both the id and aditionalInfo default to null, so
     * GenericData(card) is valid on its own.
     */
    data class GenericData(val data: AutoSuggestData.GenericCard,
                           val aditionalInfo : ASAditionalInfo? = null,
                           override val id: String? = null) : RecyclerItemData, Identifiable {
        /**
         * All three fields are printed under the Data prefix, for example Data(data=...,
         * aditionalInfo=null, id=null).
         */
        override fun toString(): String = "Data(data=$data, aditionalInfo=$aditionalInfo, id=$id)"
    }
}
