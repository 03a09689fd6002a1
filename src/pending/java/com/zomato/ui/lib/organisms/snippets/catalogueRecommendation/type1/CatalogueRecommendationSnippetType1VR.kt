/*
 * Connects CatalogueRecommendationSnippetType1View to a RecyclerView through BaseViewRenderer.
 * createViewHolder builds the view with the listener given to this renderer, and rebindView layers
 * payload-driven partial updates on top of the base rebind.
 */
package com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.RvUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder

/**
 * spanCount defaults to 2 and is passed to the base renderer; the listener may be null and is
 * handed to every view this renderer creates.
 */
class CatalogueRecommendationSnippetType1VR(private val viewHolderConfig: CatalogueRecommendationSnippetType1View.Listener? = null, spanCount: Int = 2) :
    BaseViewRenderer<ZCatalogueRecommendationSnippetType1>(ZCatalogueRecommendationSnippetType1::class.java, spanCount) {
    override fun rebindView(
        item: ZCatalogueRecommendationSnippetType1,
        holder: ViewHolder<ZCatalogueRecommendationSnippetType1>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, so payload updates land after it and are not overwritten by
        // it.
        super.rebindView(item, holder, payloads)
        // Partial updates are applied directly to the bound view
        for (payload in payloads) {
            if (payload is RecommendationPayload) {
                val v = holder?.itemView
                // Only a RecommendationPayload reaches bindPayload; any other payload, a null
                // holder, or a view of another type makes this iteration a no-op.
                if (v is CatalogueRecommendationSnippetType1View) v.bindPayload(payload.payloadValue)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZCatalogueRecommendationSnippetType1> {
        val view = CatalogueRecommendationSnippetType1View(parent.context, listener = viewHolderConfig)
        RvUtils.attach(view)
        return ViewRendererHolder(view, view)
    }
}
