/*
 * Renders auto-suggest deeplink cards in a recycler list. createViewHolder builds a
 * DeeplinkViewHolder with the optional search marker and keeps a reference to its deeplink button.
 * bindView runs the base binding before the holder's own bind, and the wrapped card serves as the
 * tracking data.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.search.SearchMarker
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.DeeplinkViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class AutoSuggestDeeplinkRenderer(private val searchMarker: SearchMarker? = null) : BindingViewRenderer<AutoSuggestDeeplinkRenderer.DeeplinkData, DeeplinkViewHolder>(AutoSuggestDeeplinkRenderer.DeeplinkData::class.java) {

    /**
     * This is assigned in createViewHolder, so calling getClickView before any holder has been
     * created throws.
     */
    private lateinit var deeplinkButton: ZButton

    override fun bindView(item: DeeplinkData, holder: DeeplinkViewHolder?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): DeeplinkViewHolder {
        val holder = DeeplinkViewHolder(parent, searchMarker)
        deeplinkButton = holder.itemView.findViewById(IdRes.deeplinkButton)
        return holder
    }

    override fun getTrackingDataProvider(item: DeeplinkData): Trackable {
        return item.data
    }

    /**
     * The view argument is ignored; this returns the button stored by the most recent
     * createViewHolder call.
     */
    override fun getClickView(view: View?): View? = deeplinkButton


    data class DeeplinkData(val data: AutoSuggestData.DeeplinkCard) : RecyclerItemData {
        /**
         * This prints as Data(data=...) rather than using the DeeplinkData class name.
         */
        override fun toString(): String = "Data(data=$data)"
    }

}
