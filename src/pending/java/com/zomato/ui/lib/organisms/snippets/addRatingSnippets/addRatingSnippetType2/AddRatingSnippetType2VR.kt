/*
 * Renders AddRatingSnippetType2Data items by building a new AddRatingSnippetType2View for each
 * holder and handing it the optional listener given to this renderer.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class AddRatingSnippetType2VR(
    private val interactionData: AeroBarClickListener? = null,
    innerPaddingFactor: Int = 1
) : BaseViewRenderer<AddRatingSnippetType2Data>(AddRatingSnippetType2Data::class.java, innerPaddingFactor) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<AddRatingSnippetType2Data> {
        // Only the parent's context is used; a renderer built without a listener gives every view
        // null.
        val view = AddRatingSnippetType2View(
            parent.context,
            interactionData = interactionData)
        // The same view object fills both ViewHolder arguments.
        return ViewHolder(view, view)
    }
    
}
