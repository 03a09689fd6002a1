package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextFieldSnippetType3VR(
    private val interaction: TextFieldSnippetType3Interaction? = null,
    matchPareToTextMaxWidth: Int = 1
) : BaseViewRenderer<TextFieldSnippetType3Data>(TextFieldSnippetType3Data::class.java, matchPareToTextMaxWidth) {
    /**
     * Builds the view in code with null attrs and style 0; it tells [interaction] of its edits and
     * button taps. The one view instance is passed as both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextFieldSnippetType3Data> {
        val view =
            TextFieldSnippetType3View(parent.context, null, 0, interaction)
        return ViewHolder(view, view)
    }
}
