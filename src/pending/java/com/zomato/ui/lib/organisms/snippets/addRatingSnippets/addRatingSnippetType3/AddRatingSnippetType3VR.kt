/*
 * Renders AddRatingSnippetType3Data items with a new AddRatingSnippetType3View per holder; it
 * takes no listener, only the inner padding factor, default 1, for its base.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class AddRatingSnippetType3VR(
    innerPaddingFactor: Int = 1
) : BaseViewRenderer<AddRatingSnippetType3Data>(AddRatingSnippetType3Data::class.java, innerPaddingFactor) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<AddRatingSnippetType3Data> {
        // Built from the parent's context alone.
        val view = AddRatingSnippetType3View(
            parent.context)
        return ViewHolder(view, view)
    }
    
}
