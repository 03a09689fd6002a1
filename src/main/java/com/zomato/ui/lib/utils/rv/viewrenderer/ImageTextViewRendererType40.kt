/*
 * Renders ImageTextSnippetDataType40 items in a recycler list. It builds one
 * ImageTextSnippetViewType40 per holder with the optional click listener wired in, and reports the
 * item itself as tracking data. Clicks are taken from the click_container child of the item view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetViewType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetViewType40.ImageTextType40ClickListener

class ImageTextViewRendererType40(private val config: ImageTextType40ClickListener? = null, assignedViewType: Int = 1) : BaseViewRenderer<ImageTextSnippetDataType40>(
    ImageTextSnippetDataType40::class.java, assignedViewType) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType40> {
        // The same config goes to every view this renderer creates, and a null config is passed
        // through as is.
        val view = ImageTextSnippetViewType40(parent.context, interactionListener = config)
        return ViewHolder<ImageTextSnippetDataType40>(view, view)
    }

    override fun getTrackingDataProvider(item: ImageTextSnippetDataType40): Trackable = item

    override fun getClickView(view: View?): View? {
        // Returns null when view is null or has no child with that id.
        return view?.findViewById(ViewIds.click_container)
    }
}
